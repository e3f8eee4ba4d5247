package com.prilefen.trn.webservice.serializer.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is for retrofit response of login. Everything is inside "data".
 */
public class LoginResponseSerializer {

    /**
     * Stays null if the answer has no data key, and getData then returns null.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * statusCode 200 is a signed-in session, any other carries errors.
     */
    public static class Data {
        @Expose
        @SerializedName("statusCode")
        private int statusCode;
        @Expose
        @SerializedName("licenceType")
        private int licenceType;
        /**
         * StandIns.storeSession stores token under SpHelper key 1, refreshToken under 6 and
         * vandarToken under 7.
         */
        @Expose
        @SerializedName("token")
        private String token;
        @Expose
        @SerializedName("refreshToken")
        private String refreshToken;
        @Expose
        @SerializedName("vandarToken")
        private String vandarToken;
        @Expose
        @SerializedName("deviceType")
        private int deviceType;
        @Expose
        @SerializedName("isLoyalty")
        private boolean isLoyalty;
        @Expose
        @SerializedName("staff")
        private Staff staff;
        /**
         * Left null when the JSON lacks it, which storeSession treats like an inactive terminal.
         */
        @Expose
        @SerializedName("ayandehDarInfo")
        private AyandehDarInfo ayandehDarInfo;
        /**
         * Stays null when the answer carries no errors key; the getter returns that null
         * unchanged.
         */
        @Expose
        @SerializedName("errors")
        private List<Errors> errors;

        public int getStatusCode() {
            return statusCode;
        }

        public int getLicenceType() {
            return licenceType;
        }

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getVandarToken() {
            return vandarToken;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public boolean isLoyalty() {
            return isLoyalty;
        }

        public Staff getStaff() {
            return staff;
        }

        public AyandehDarInfo getAyandehDarInfo() {
            return ayandehDarInfo;
        }

        public List<Errors> getErrors() {
            return errors;
        }
    }

    /**
     * The signed-in staff member and the business they work for.
     */
    public static class Staff {
        /**
         * storeSession keeps id under key 8 and businessID under 11 as ints; the business name,
         * phone and address go under 16, 10 and 9.
         */
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("userName")
        private String userName;
        @Expose
        @SerializedName("profileImage")
        private String profileImage;
        @Expose
        @SerializedName("businessID")
        private int businessID;
        @Expose
        @SerializedName("business")
        private String business;
        @Expose
        @SerializedName("businessPhone")
        private String businessPhone;
        @Expose
        @SerializedName("businessAddress")
        private String businessAddress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public int getBusinessID() {
            return businessID;
        }

        public String getBusiness() {
            return business;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }
    }
}
