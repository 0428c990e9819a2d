/*
 * Gson reads the crop list reply: a success flag and a list of crops, each with an id, a name, a
 * scientific name, a category and a thumbnail. Absent keys leave fields null.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCropListPojo {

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

        /**
         * id is an Integer, so it can be null, and unboxing it into an int would then throw.
         */
        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("scientific_name")
        @Expose
        private String scientificName;

        /**
         * category is a plain string, and nothing in this class links it to GetCropCategoryPojo's
         * items.
         */
        @SerializedName("category")
        @Expose
        private String category;

        /**
         * The thumbnail string is kept as sent, and nothing here loads or checks it.
         */
        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScientificName() {
            return scientificName;
        }

        public String getCategory() {
            return category;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
