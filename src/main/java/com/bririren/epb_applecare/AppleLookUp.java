/*
 * Holds the fields of an order lookup request and turns them into a JSON body through beanToJson.
 * shipTo, timeZone and langCode are nested under requestContext, while deviceId,
 * purchaseOrderNumber and customerEmailId sit at the top level.
 */
package com.bririren.epb_applecare;

import org.json.JSONObject;

public class AppleLookUp {
    public String shipTo;
    public String timeZone;
    public String langCode;
    public String deviceId;
    public String purchaseOrderNumber;
    public String customerEmailId;

    /**
     * Empty strings except for the fixed timeZone and langCode, so an unset field is sent as an
     * empty string rather than left out.
     */
    public AppleLookUp() {
        shipTo = "";
        timeZone  = "-480";
        langCode  = "en";
        deviceId = "";
        purchaseOrderNumber = "";
        customerEmailId = "";
    }
    
    /**
     * Each call builds new JSON objects from the current field values; nothing is cached between
     * calls.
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
            json.put("customerEmailId", customerEmailId);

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

    public String getCustomerEmailId() {
        return customerEmailId;
    }
    
    /**
     * Setters store the argument as is; a null here makes org.json leave customerEmailId out of
     * the JSON.
     */
    public void setCustomerEmailId(String s) {
        customerEmailId = s;
    }

}
