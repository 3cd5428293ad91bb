package com.gardania.arakattalai.ui.book;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Keeps the bytes PDFView hands to pdfium when it decodes a document, then fails as pdfium does on a machine
 * without its native library.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    static byte[] opened;

    @Implementation
    protected PdfDocument newDocument(byte[] data, String password) {
        opened = data;
        throw new UnsatisfiedLinkError("pdfium's native library is not loaded");
    }

    @Resetter
    public static void reset() {
        opened = null;
    }
}
