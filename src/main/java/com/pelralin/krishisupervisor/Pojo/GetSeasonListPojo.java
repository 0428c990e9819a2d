/*
 * Gson target for a success flag plus a list of crop seasons; each Datum holds the season's id,
 * name, start and end, and its span in the Bengali calendar, all as the strings the server sent.
 * Nothing is parsed or validated, and absent keys leave their fields null.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSeasonListPojo {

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

        @SerializedName("season_name")
        @Expose
        private String seasonName;

        /**
         * Start and end stay unparsed text, so comparing them as dates needs parsing by the
         * caller.
         */
        @SerializedName("season_start")
        @Expose
        private String seasonStart;

        @SerializedName("season_end")
        @Expose
        private String seasonEnd;

        @SerializedName("season_in_bengali_calendar")
        @Expose
        private String seasonInBengaliCalendar;

        public Integer getId() {
            return id;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public String getSeasonStart() {
            return seasonStart;
        }

        public String getSeasonEnd() {
            return seasonEnd;
        }

        public String getSeasonInBengaliCalendar() {
            return seasonInBengaliCalendar;
        }
    }
}
