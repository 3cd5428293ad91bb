/*
 * Single-method callback that hands an invoice URL string to its implementer.
 */
package com.gardania.arakattalai.ui.transactionhistory;

public interface OnInvoiceClickListener {
    void onInvoiceClick(String invoice_url);
}
