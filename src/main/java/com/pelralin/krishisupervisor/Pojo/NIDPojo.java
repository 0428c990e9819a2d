/*
 * Gson target for an NID lookup reply: the person's name, father's and mother's names, gender and
 * photo sit at the top level, and the outcome is nested in an OperationResult. Success is read as
 * getOperationResult().getSuccess(), so the outer object must be null-checked first, or the call
 * throws a NullPointerException when that key is absent.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NIDPojo {

    @SerializedName("operation_result")
    @Expose
    private OperationResult operationResult;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("father")
    @Expose
    private String father;

    @SerializedName("mother")
    @Expose
    private String mother;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("photo")
    @Expose
    private String photo;

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public String getName() {
        return name;
    }

    public String getFather() {
        return father;
    }

    public String getMother() {
        return mother;
    }

    public String getGender() {
        return gender;
    }

    public String getPhoto() {
        return photo;
    }

    public static class OperationResult {

        @SerializedName("success")
        @Expose
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
