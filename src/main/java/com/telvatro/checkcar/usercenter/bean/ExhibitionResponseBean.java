/*
 * Maps a page of exhibitions into a BaseResponse. DataBean holds totalPages and the items, and
 * each DataBeanX is one exhibition with its booking state. Each DateRangeList inside an exhibition
 * is one day the picker can offer. status and appointmentDate have setters, so an item's booking
 * state can be changed in place after parsing.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Exhibitions the user can book: data {totalPages, data[exhibition]}.
 */
public class ExhibitionResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPages is the only paging value here; there is no total count or lastPage flag as on
         * the product page.
         */
        private int totalPages;
        private List<DataBeanX> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * status 1 = booked; appointmentDate holds the booked days, comma-separated.
         * startDate and endDate start with "yyyy-MM-dd"; needQA 1 opens qaUrl instead of the picker.
         */
        public static class DataBeanX {
            private String name;
            private String fullName;
            private String startDate;
            private String endDate;
            private int status;
            private String appointmentDate;
            private int needQA;
            private String qaUrl;
            /**
             * Per-day entries for the picker, one DateRangeList per day; the list stays null
             * unless the reply fills it.
             */
            private List<DateRangeList> dateRangeList;

            public String getName() {
                return name;
            }

            public String getFullName() {
                return fullName;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAppointmentDate() {
                return appointmentDate;
            }

            /**
             * Any value written here should keep the comma-separated form that the rest of the
             * code reads from this field.
             */
            public void setAppointmentDate(String appointmentDate) {
                this.appointmentDate = appointmentDate;
            }

            public int getNeedQA() {
                return needQA;
            }

            public String getQaUrl() {
                return qaUrl;
            }

            public List<DateRangeList> getDateRangeList() {
                return dateRangeList;
            }
        }

        /** One bookable day; canChoose 0 = disabled, hasBook 1 = booked by the user. */
        public static class DateRangeList {
            private String detailDate;
            private int remainCanBook;
            private int canChoose;
            private int hasBook;

            public String getDetailDate() {
                return detailDate;
            }

            public int getRemainCanBook() {
                return remainCanBook;
            }

            public int getCanChoose() {
                return canChoose;
            }

            public int getHasBook() {
                return hasBook;
            }
        }
    }
}
