/*
 * Gson reads the dashboard reply: a success flag and, under data, one nested object holding four
 * counts.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDashboardDataPojo {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The four counts are Integers, so a missing key yields null. Unboxing getToday(),
         * getWeek(), getMonth() or getTotal() into an int would then throw a NullPointerException.
         */
        @SerializedName("today")
        @Expose
        private Integer today;

        @SerializedName("week")
        @Expose
        private Integer week;

        @SerializedName("month")
        @Expose
        private Integer month;

        @SerializedName("total")
        @Expose
        private Integer total;

        public Integer getToday() {
            return today;
        }

        public Integer getWeek() {
            return week;
        }

        public Integer getMonth() {
            return month;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
