/*
 * Gson target for a success flag plus a list of financial years, each with an id, a name, an
 * English name, an active flag and start and end years. Every value except id is kept as the
 * string the server sent, and absent keys leave their fields null.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFinancialYearPojo {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("name_en")
        @Expose
        private String nameEn;

        /**
         * Kept as text, so any check on it has to compare strings rather than test a Boolean.
         */
        @SerializedName("is_active")
        @Expose
        private String isActive;

        @SerializedName("start_year")
        @Expose
        private String startYear;

        @SerializedName("end_year")
        @Expose
        private String endYear;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getStartYear() {
            return startYear;
        }

        public String getEndYear() {
            return endYear;
        }
    }
}
