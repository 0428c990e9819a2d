/*
 * Gson target for the login answer: a success flag, a message and a Data object that nests a token
 * and a User with id, name, mobile, upazila id, block id and avatar. Values are reached in order,
 * getData() then getUser(), and each level is null when its key is missing, so a failed login that
 * sends no data must be handled before going deeper.
 */
package com.pelralin.krishisupervisor.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginPojo {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("user")
        @Expose
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {

        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        /**
         * upazilaId and blockId are kept as strings; a caller that needs numbers must parse them
         * and handle null.
         */
        @SerializedName("upazila_id")
        @Expose
        private String upazilaId;

        @SerializedName("block_id")
        @Expose
        private String blockId;

        @SerializedName("avatar")
        @Expose
        private String avatar;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUpazilaId() {
            return upazilaId;
        }

        public String getBlockId() {
            return blockId;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
