/*
 * Groups one payment's id, date, time, service, amount and status with a list of donation details.
 * The outer class has only public fields and no accessors, so callers fill it field by field.
 */
package com.gardania.arakattalai.pojo;

import java.util.List;

public class TransactionHistory {
    public int paymentId;
    public String paymentDate;
    public String serviceName;
    public int amount;
    public String paymentTime;
    public String status;
    public List<DonationDetail> donations;

    public static class DonationDetail {
        public String donationMonthYear;
        public int amount;
        public int members_count;

        /**
         * The constructor takes members_count before amount, the reverse of the field order, so
         * arguments must be passed in that order.
         */
        public DonationDetail(String donationMonthYear, int members_count, int amount) {
            this.donationMonthYear =  donationMonthYear;
            this.amount = amount;
            this.members_count = members_count;
        }
    }
}
