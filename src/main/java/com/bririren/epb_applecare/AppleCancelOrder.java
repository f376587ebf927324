/*
 * Holds the fields of an order-cancellation request and serializes them into a JSON body. Callers
 * fill the public fields directly or through the setters, then call beanToJson. That method nests
 * shipTo, timeZone and langCode under a requestContext object and writes the other four fields at
 * the top level.
 */
package com.bririren.epb_applecare;

import org.json.JSONObject;

public class AppleCancelOrder {
    public String shipTo;
    public String timeZone;
    public String langCode;
    public String deviceId;
    public String purchaseOrderNumber;
    public String cancellationDate;
    public String cancelReasonCode;

    /**
     * Every field starts as an empty string except timeZone and langCode, which get fixed
     * defaults, so beanToJson writes every key even when nothing was set.
     */
    public AppleCancelOrder() {
        shipTo = "";
        timeZone  = "-480";
        langCode  = "en";
        deviceId  = "";
        purchaseOrderNumber  = "";
        cancellationDate  = "";
        cancelReasonCode  = "";
    }
    
    /**
     * Builds a fresh JSONObject on each call, so the result reflects the fields at call time; with
     * only deviceId set, the body holds requestContext, deviceId and three empty-string keys.
     */
    public String beanToJson() throws Exception {
        JSONObject json = new JSONObject();
            JSONObject jsonRequestContext = new JSONObject();
                jsonRequestContext.put("shipTo", shipTo);
                jsonRequestContext.put("timeZone", timeZone);
                jsonRequestContext.put("langCode", langCode);
            json.put("requestContext", jsonRequestContext);

            json.put("deviceId", deviceId);
            json.put("purchaseOrderNumber", purchaseOrderNumber);
            json.put("cancellationDate", cancellationDate);
            json.put("cancelReasonCode", cancelReasonCode);

        return json.toString();
    }
    
    public String getShipTo() {
        return shipTo;
    }
    
    public void setShipTo(String s) {
        shipTo = s;
    }

    public String getTimeZone() {
        return timeZone;
    }
    
    public void setTimeZone(String s) {
        timeZone = s;
    }

    public String getLangCode() {
        return langCode;
    }
    
    public void setLangCode(String s) {
        langCode = s;
    }

    public String getDeviceId() {
        return deviceId;
    }
    
    public void setDeviceId(String s) {
        deviceId = s;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }
    
    public void setPurchaseOrderNumber(String s) {
        purchaseOrderNumber = s;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }
    
    public void setCancellationDate(String s) {
        cancellationDate = s;
    }

    public String getCancelReasonCode() {
        return cancelReasonCode;
    }
    
    /**
     * No setter checks its argument; with org.json, a null stored here makes put drop the key from
     * the JSON rather than write a null value.
     */
    public void setCancelReasonCode(String s) {
        cancelReasonCode = s;
    }

}
