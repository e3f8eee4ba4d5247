/*
 * Builds the JSON body that ApiInterface posts to factor with a token header: a nested JsonObject
 * of bill data plus card result fields such as reference number, RRN, terminal ID and result code.
 * The constructor fixes project to one constant and syncStatus to NOT_SENT, while id and apiType
 * start at 0 and change only through setters. Most keys keep the capitalisation of their fields.
 */
package com.prilefen.trn.webservice.serializer.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is for retrofit request of save bill
 */
public class SendFactorToServer {

    /**
     * Value 1 is the sync status every constructed instance starts with; being static, Gson never
     * writes the constant itself.
     */
    public static final int NOT_SENT = 1;
    /**
     * Has no annotation, yet ApiClient's Gson still writes it as apiType, and as an int it is sent
     * even when left at 0.
     */
    private int apiType;

    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Embedded as a nested object exactly as the caller built it, not as an escaped string.
     */
    @Expose
    @SerializedName("data")
    private JsonObject data;
    @Expose
    @SerializedName("refNumber")
    private String refNumber;
    @Expose
    @SerializedName("RRN")
    private String RRN;
    @Expose
    @SerializedName("UserName")
    private String UserName;

    @Expose
    @SerializedName("terminalID")
    private String terminalID;
    @Expose
    @SerializedName("ResultMessage")
    private String ResultMessage;
    @Expose
    @SerializedName("maskPane")
    private String maskPane;
    @Expose
    @SerializedName("ResultCode")
    private String ResultCode;
    @Expose
    @SerializedName("project")
    private String project;
    /**
     * Sent with the body, so the server receives NOT_SENT unless setSyncStatus changed it before
     * the call.
     */
    @Expose
    @SerializedName("syncStatus")
    private int syncStatus;

    @Expose
    @SerializedName("factorID")
    private int factorID;

    /**
     * Nine positional arguments in the order data, refNumber, RRN, UserName, terminalID,
     * ResultMessage, maskPane, ResultCode, factorId; seven are strings that only their order tells
     * apart.
     */
    public SendFactorToServer(JsonObject data, String refNumber, String RRN, String UserName, String terminalID, String ResultMessage, String maskPane, String ResultCode, int factorId) {
        this.data = data;
        this.refNumber = refNumber;
        this.RRN = RRN;
        this.UserName = UserName;
        this.terminalID = terminalID;
        this.ResultMessage = ResultMessage;
        this.maskPane = maskPane;
        this.ResultCode = ResultCode;
        // Every instance built here gets the same project value; only setProject changes it.
        this.project = "modamloyalty";
        this.syncStatus = NOT_SENT;
        this.factorID = factorId;


    }

    /**
     * factorID comes from the constructor and is sent under its own key, apart from id, which the
     * constructor leaves at 0.
     */
    public int getFactorID() {
        return factorID;
    }

    public void setFactorID(int factorID) {
        this.factorID = factorID;
    }

    public int getApiType() {
        return apiType;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getRRN() {
        return RRN;
    }

    public void setRRN(String RRN) {
        this.RRN = RRN;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getMaskPane() {
        return maskPane;
    }

    public void setMaskPane(String maskPane) {
        this.maskPane = maskPane;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Includes apiType, which is otherwise not exposed by annotation, and prints data as its JSON
     * text through JsonObject.toString.
     */
    @Override
    public String toString() {
        return "SendFactorToServer{" +
                "id=" + id +
                ", RRN='" + RRN + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", ResultMessage='" + ResultMessage + '\'' +
                ", UserName='" + UserName + '\'' +
                ", apiType=" + apiType +
                ", data=" + data +
                ", factorID=" + factorID +
                ", maskPane='" + maskPane + '\'' +
                ", project='" + project + '\'' +
                ", refNumber='" + refNumber + '\'' +
                ", syncStatus=" + syncStatus +
                ", terminalID='" + terminalID + '\'' +
                '}';
    }
}
