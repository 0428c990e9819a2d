/*
 * Gson target for a success flag plus a list of farmers; each Datum holds a name, an NID number,
 * two photo references and the division, district and upazila names. Unlike the other lists it
 * carries no id, so entries cannot be matched by key, and any absent value reads as null.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTodaysAddedFarmerListPojo {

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

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Held as a String, so leading zeros survive and no numeric range limits the length.
         */
        @SerializedName("nid")
        @Expose
        private String nid;

        /**
         * photo and photoNid are whatever strings the server returns; nothing here loads or checks
         * them.
         */
        @SerializedName("photo")
        @Expose
        private String photo;

        @SerializedName("photo_nid")
        @Expose
        private String photoNid;

        @SerializedName("division_name")
        @Expose
        private String divisionName;

        @SerializedName("district_name")
        @Expose
        private String districtName;

        @SerializedName("upazila_name")
        @Expose
        private String upazilaName;

        public String getName() {
            return name;
        }

        public String getNid() {
            return nid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhotoNid() {
            return photoNid;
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
