/*
 * Gson target for a response that carries a success flag and a list of trainings; each Datum holds
 * one training's subject, its start and finish dates as text, participant count, materials and the
 * names of its division, district and upazila. Keys map through @SerializedName, and boxed fields
 * stay null when a key is absent from the JSON, so callers must null-check getSuccess() and the
 * Integer getters before unboxing them.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFarmerTrainingPojo {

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

        @SerializedName("subject")
        @Expose
        private String subject;

        /**
         * Dates arrive and stay as strings; nothing here parses them or checks their format.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("finish_date")
        @Expose
        private String finishDate;

        /**
         * Integer rather than int, so a missing or null count reads as null instead of 0.
         */
        @SerializedName("total_participant")
        @Expose
        private Integer totalParticipant;

        @SerializedName("training_materials")
        @Expose
        private String trainingMaterials;

        @SerializedName("division_name")
        @Expose
        private String divisionName;

        @SerializedName("district_name")
        @Expose
        private String districtName;

        @SerializedName("upazila_name")
        @Expose
        private String upazilaName;

        public Integer getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public Integer getTotalParticipant() {
            return totalParticipant;
        }

        public String getTrainingMaterials() {
            return trainingMaterials;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getUpazilaName() {
            return upazilaName;
        }
    }
}
