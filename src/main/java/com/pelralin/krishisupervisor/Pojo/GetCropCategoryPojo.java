/*
 * Gson reads a crop category reply into a success flag and a list of category items. The list is
 * null, not empty, when the data key is absent.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCropCategoryPojo {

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
         * Each category item keeps its cat_name and cat_title strings exactly as sent.
         */
        @SerializedName("cat_name")
        @Expose
        private String catName;

        @SerializedName("cat_title")
        @Expose
        private String catTitle;

        public String getCatName() {
            return catName;
        }

        public String getCatTitle() {
            return catTitle;
        }
    }
}
