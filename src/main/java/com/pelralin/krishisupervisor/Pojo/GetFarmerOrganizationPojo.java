/*
 * Gson reads the farmer organization list reply: a success flag and a list of items. Each item
 * describes one organization's identity, registration, membership counts, contacts and location.
 * Every field is filled from the JSON key named in its @SerializedName, and an absent key leaves
 * its field null.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFarmerOrganizationPojo {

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

        @SerializedName("objective")
        @Expose
        private String objective;

        /**
         * registration_date is kept as the raw string, and no date format is parsed or checked
         * here.
         */
        @SerializedName("registration_date")
        @Expose
        private String registrationDate;

        @SerializedName("registration_no")
        @Expose
        private String registrationNo;

        /**
         * The three member counts are separate Integers. Nothing here checks that total_male plus
         * total_female equals total_member, so a reply of 10, 4 and 5 is kept exactly as sent.
         */
        @SerializedName("total_member")
        @Expose
        private Integer totalMember;

        @SerializedName("total_male")
        @Expose
        private Integer totalMale;

        @SerializedName("total_female")
        @Expose
        private Integer totalFemale;

        @SerializedName("committee")
        @Expose
        private String committee;

        @SerializedName("focal_person")
        @Expose
        private String focalPerson;

        /**
         * address is free text, separate from the four administrative names below.
         */
        @SerializedName("address")
        @Expose
        private String address;

        /**
         * Division, district, upazila and block arrive as names only, and this reply carries no
         * ids for them.
         */
        @SerializedName("division_name")
        @Expose
        private String divisionName;

        @SerializedName("district_name")
        @Expose
        private String districtName;

        @SerializedName("upazila_name")
        @Expose
        private String upazilaName;

        @SerializedName("block_name")
        @Expose
        private String blockName;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getObjective() {
            return objective;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        public Integer getTotalMember() {
            return totalMember;
        }

        public Integer getTotalMale() {
            return totalMale;
        }

        public Integer getTotalFemale() {
            return totalFemale;
        }

        public String getCommittee() {
            return committee;
        }

        public String getFocalPerson() {
            return focalPerson;
        }

        public String getAddress() {
            return address;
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

        public String getBlockName() {
            return blockName;
        }
    }
}
