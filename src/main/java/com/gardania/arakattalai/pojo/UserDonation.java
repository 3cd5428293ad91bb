/*
 * Holds one donation row, a check flag, id, invoice URL, donation date and time, service name, int
 * amount and payment status, all copied in by the constructor and read back unchanged through
 * getters.
 */
package com.gardania.arakattalai.pojo;

public class UserDonation {
    /**
     * No setter exists, so the flag is fixed once the object is built; read it through getCheck.
     */
    private boolean check;
    private int id;
    private String invoice_url;
    private String donation_date;
    private String donation_time;
    private String service_name;
    /**
     * Held as an int, so only whole amounts fit.
     */
    private int amount;
    private String payment_status;

    public UserDonation(boolean check, int id, String invoice_url, String donation_date, String donation_time,
                        String service_name, int amount, String payment_status) {
        this.check = check;
        this.id = id;
        this.invoice_url = invoice_url;
        this.donation_date = donation_date;
        this.donation_time = donation_time;
        this.service_name = service_name;
        this.amount = amount;
        this.payment_status = payment_status;
    }

    public boolean getCheck() {
        return check;
    }

    public int getId() {
        return id;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public String getDonation_date() {
        return donation_date;
    }

    public String getDonation_time() {
        return donation_time;
    }

    public String getService_name() {
        return service_name;
    }

    public int getAmount() {
        return amount;
    }

    public String getPayment_status() {
        return payment_status;
    }
}
