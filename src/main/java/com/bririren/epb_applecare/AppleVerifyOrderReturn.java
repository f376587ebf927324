/*
 * Turns the JSON text of an order-verification reply into flat public string fields, then derives
 * one status pair, msgId and msg, from them. jsonToBean must run first. It fills the transaction
 * id, a top-level error, the device eligibility details and four numbered error groups. Every key
 * is read through the Function helpers, which yield "" or null instead of throwing when a key is
 * missing or has another shape. It then folds every non-empty error group into msgId and msg, and
 * finally checks transactionId to choose between FAIL, OK or the folded errors. print and the
 * accessors only read or overwrite the fields afterwards.
 */
package com.bririren.epb_applecare;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppleVerifyOrderReturn {
    /**
     * msgId and msg hold the outcome, set last by jsonToBean: "FAIL" with a reason, "OK", or the
     * "/"-joined error codes with their messages.
     */
    public String msgId = "";
    public String msg = "";
    
    /**
     * This pair comes from the top level of the reply; the numbered pairs below hold the other
     * four error locations, in the order they are merged into msgId.
     */
    public String          errorCode                   = "";
    public String          errorMessage                = "";
    
    /**
     * Group 1 collects every entry of a deviceErrorResponse array, each prefixed with "/", so two
     * entries with codes A and B give "/A/B". It appends to the current value, so a second
     * jsonToBean call on the same instance extends it.
     */
    public String          errorCode1                  = "";
    public String          errorMessage1               = "";
    
    /**
     * Group 2 holds deviceErrorResponse when the reply sends it as a single object rather than an
     * array.
     */
    public String          errorCode2                  = "";
    public String          errorMessage2               = "";
    
    /**
     * Group 3 collects a top-level orderErrorResponse array with the same "/" prefixing as group
     * 1.
     */
    public String          errorCode3                  = "";
    public String          errorMessage3               = "";
    
    /**
     * Group 4 holds orderErrorResponse when it is a single object.
     */
    public String          errorCode4                  = "";
    public String          errorMessage4               = "";
    
    /**
     * The device fields are copied verbatim from deviceEligibility and stay "" when that object is
     * absent.
     */
    public String          deviceCoverageDuration      = "";
    public String          deviceDeviceDateOfPurchase  = "";
    public String          deviceDeviceId              = "";
    public String          devicePartDescription       = "";
    public String          devicePartNumber            = "";
    public String          devicePocType               = "";
    public String          deviceProductDescription    = "";
    public String          deviceProductStatement      = "";
    public String          devicePurchaseMode          = "";
    public String          deviceRegisteredDevice      = "";
    public String          deviceSecondaryDisplay      = "";
    public String          deviceSecondarySerialNumber = "";
    public String          deviceSerialNumber          = "";
    
    /**
     * A non-empty transactionId is what separates a usable reply from FAIL at the end of
     * jsonToBean.
     */
    public String          transactionId               = "";
    
    /**
     * Parses sJson and fills the fields. Malformed JSON makes the JSONObject constructor throw,
     * and a non-object element inside either error array makes the cast throw ClassCastException.
     * Both propagate to the caller before msgId is set.
     */
    public void jsonToBean(String sJson) throws Exception
    {
        // Blank or whitespace-only input stops here with FAIL and leaves every other field as it
        // was.
        if (sJson == null || "".equals(sJson.trim()))
        {
            msgId = "FAIL";
            msg   = "json string empty";
            return;
        }
        JSONObject json = new JSONObject(sJson);
        
        transactionId   = Function.getJsonString(json, "transactionId");
        
        errorCode       = Function.getJsonString(json, "errorCode");
        errorMessage    = Function.getJsonString(json, "errorMessage");
        
        // A missing orderDetailsResponses or deviceEligibility skips the whole device block,
        // leaving groups 1 and 2 and the device fields empty.
        JSONObject orderDetailsResponses = Function.getJSONObject(json, "orderDetailsResponses");
        if (orderDetailsResponses != null)
        {
            JSONObject deviceEligibility = Function.getJSONObject(orderDetailsResponses, "deviceEligibility");
            if (deviceEligibility != null)
            {
                // deviceErrorResponse is read twice, once as an array and once as an object.
                // Whichever shape the reply uses succeeds, while the other lookup prints its
                // exception and yields null. As a result, at most one of groups 1 and 2 gets
                // filled.
                JSONArray deviceErrorResponses = Function.getJSONArray(deviceEligibility, "deviceErrorResponse");
                if (deviceErrorResponses != null && deviceErrorResponses.length() > 0)
                {
                    int count = deviceErrorResponses.length();
                    for (int i = 0 ;i < count ;i++)
                    {
                        JSONObject jsonError1 = (JSONObject)deviceErrorResponses.get(i);
                        errorCode1 = errorCode1 + "/" + Function.getJsonString(jsonError1, "errorCode");
                        errorMessage1 = errorMessage1 + "/" + Function.getJsonString(jsonError1, "errorMessage");
                    }
                }
                
                JSONObject deviceErrorResponse = Function.getJSONObject(deviceEligibility, "deviceErrorResponse");
                if (deviceErrorResponse != null)
                {
                    errorCode2    = Function.getJsonString(deviceErrorResponse, "errorCode");
                    errorMessage2 = Function.getJsonString(deviceErrorResponse, "errorMessage");
                }
                
                deviceCoverageDuration      = Function.getJsonString(deviceEligibility, "coverageDuration");
                deviceDeviceDateOfPurchase  = Function.getJsonString(deviceEligibility, "deviceDateOfPurchase");
                deviceDeviceId              = Function.getJsonString(deviceEligibility, "deviceId");
                devicePartDescription       = Function.getJsonString(deviceEligibility, "partDescription");
                devicePartNumber            = Function.getJsonString(deviceEligibility, "partNumber");
                devicePocType               = Function.getJsonString(deviceEligibility, "pocType");
                deviceProductDescription    = Function.getJsonString(deviceEligibility, "productDescription");
                deviceProductStatement      = Function.getJsonString(deviceEligibility, "productStatement");
                devicePurchaseMode          = Function.getJsonString(deviceEligibility, "purchaseMode");
                deviceRegisteredDevice      = Function.getJsonString(deviceEligibility, "registeredDevice");
                deviceSecondaryDisplay      = Function.getJsonString(deviceEligibility, "secondaryDisplay");
                deviceSecondarySerialNumber = Function.getJsonString(deviceEligibility, "secondarySerialNumber");
                deviceSerialNumber          = Function.getJsonString(deviceEligibility, "serialNumber");
            }
        }
        
        // The same two-shape reading applies to the top-level orderErrorResponse, feeding group 3
        // or group 4.
        JSONArray orderErrorResponses = Function.getJSONArray(json, "orderErrorResponse");
        if (orderErrorResponses != null && orderErrorResponses.length() > 0)
        {
            int count = orderErrorResponses.length();
            for (int i = 0 ;i < count ;i++)
            {
                JSONObject jsonError1 = (JSONObject)orderErrorResponses.get(i);
                if (jsonError1 != null)
                {
                    errorCode3 = errorCode3 + "/" + Function.getJsonString(jsonError1, "errorCode");
                    errorMessage3 = errorMessage3 + "/" + Function.getJsonString(jsonError1, "errorMessage");
                }
            }
        }
        
        JSONObject orderErrorResponse = Function.getJSONObject(json, "orderErrorResponse");
        if (orderErrorResponse != null)
        {
            errorCode4    = Function.getJsonString(orderErrorResponse, "errorCode");
            errorMessage4 = Function.getJsonString(orderErrorResponse, "errorMessage");
        }
        
        // Merging order is fixed: the top-level error, then groups 1 to 4. The first non-empty
        // group starts msgId and each later one is appended after "/". Example: errorCode "E0"
        // plus an array with codes A and B gives errorCode1 "/A/B" and msgId "E0//A/B", the double
        // slash coming from the group's own leading "/".
        if (errorCode != null && !"".equals(errorCode))
        {
            msgId = errorCode;
            msg   = errorMessage;
        }
        
        if (errorCode1 != null && !"".equals(errorCode1))
        {
            if (msgId != null && !"".equals(msgId))
            {
                msgId = msgId + "/" + errorCode1;
                // msg is extended together with msgId using the same group's message text, even
                // when that text is empty.
                msg   = msg + "/" + errorMessage1;
            }
            else
            {
                msgId = errorCode1;
                msg = errorMessage1;
            }
        }
        
        if (errorCode2 != null && !"".equals(errorCode2))
        {
            if (msgId != null && !"".equals(msgId))
            {
                msgId = msgId + "/" + errorCode2;
                msg   = msg + "/" + errorMessage2;
            }
            else
            {
                msgId = errorCode2;
                msg   = errorMessage2;
            }
        }
        
        if (errorCode3 != null && !"".equals(errorCode3))
        {
            if (msgId != null && !"".equals(msgId))
            {
                msgId = msgId + "/" + errorCode3;
                msg   = msg + "/" + errorMessage3;
            }
            else
            {
                msgId = errorCode3;
                msg   = errorMessage3;
            }
        }
        
        if (errorCode4 != null && !"".equals(errorCode4))
        {
            if (msgId != null && !"".equals(msgId))
            {
                msgId = msgId + "/" + errorCode4;
                msg   = msg + "/" + errorMessage4;
            }
            else
            {
                msgId = errorCode4;
                msg   = errorMessage4;
            }
        }
        
        // A missing transactionId overrides everything merged above: msgId becomes FAIL and msg
        // gets a fixed reason. The individual error fields still keep their values.
        if (transactionId == null || "".equals(transactionId))
        {
            msgId = "FAIL";
            msg   = "No transactionId";
            return;
        }
        else
        {
            // With a transactionId and no error in any group, msgId becomes OK and msg stays as it
            // was, "" on a fresh instance. Otherwise the joined error codes remain the status.
            if (msgId == null || "".equals(msgId))
            {
                msgId = "OK";
            }
        }
        
    }
    
    /**
     * Writes msgId, msg, transactionId and then every error and device field as name=value lines
     * to standard output.
     */
    public void print()
    {
        System.out.println("msgId=" + msgId);
        System.out.println("msg=" + msg);
        
        System.out.println("transactionId=" + transactionId);
        
        System.out.println("errorCode=" + errorCode);
        System.out.println("errorMessage=" + errorMessage);
        
        System.out.println("errorCode1=" + errorCode1);
        System.out.println("errorMessage1=" + errorMessage1);
        
        System.out.println("errorCode2=" + errorCode2);
        System.out.println("errorMessage2=" + errorMessage2);
        
        System.out.println("errorCode3=" + errorCode3);
        System.out.println("errorMessage3=" + errorMessage3);
        
        System.out.println("errorCode4=" + errorCode4);
        System.out.println("errorMessage4=" + errorMessage4);
        
        System.out.println("deviceCoverageDuration=" + deviceCoverageDuration);
        System.out.println("deviceDeviceDateOfPurchase=" + deviceDeviceDateOfPurchase);
        System.out.println("deviceDeviceId=" + deviceDeviceId);
        System.out.println("devicePartDescription=" + devicePartDescription);
        System.out.println("devicePartNumber=" + devicePartNumber);
        System.out.println("devicePocType=" + devicePocType);
        System.out.println("deviceProductDescription=" + deviceProductDescription);
        System.out.println("deviceProductStatement=" + deviceProductStatement);
        System.out.println("devicePurchaseMode=" + devicePurchaseMode);
        System.out.println("deviceRegisteredDevice=" + deviceRegisteredDevice);
        System.out.println("deviceSecondaryDisplay=" + deviceSecondaryDisplay);
        System.out.println("deviceSecondarySerialNumber=" + deviceSecondarySerialNumber);
        System.out.println("deviceSerialNumber=" + deviceSerialNumber);
        
    }
    
    /**
     * These accessors read and write the public fields directly with no checks; jsonToBean assigns
     * the fields itself rather than through the setters.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
    
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorCode1() {
        return errorCode1;
    }

    public void setErrorCode1(String errorCode1) {
        this.errorCode1 = errorCode1;
    }

    public String getErrorMessage1() {
        return errorMessage1;
    }

    public void setErrorMessage1(String errorMessage1) {
        this.errorMessage1 = errorMessage1;
    }

    public String getErrorCode2() {
        return errorCode2;
    }

    public void setErrorCode2(String errorCode2) {
        this.errorCode2 = errorCode2;
    }

    public String getErrorMessage2() {
        return errorMessage2;
    }

    public void setErrorMessage2(String errorMessage2) {
        this.errorMessage2 = errorMessage2;
    }

    public String getErrorCode3() {
        return errorCode3;
    }

    public void setErrorCode3(String errorCode3) {
        this.errorCode3 = errorCode3;
    }

    public String getErrorMessage3() {
        return errorMessage3;
    }

    public void setErrorMessage3(String errorMessage3) {
        this.errorMessage3 = errorMessage3;
    }

    public String getErrorCode4() {
        return errorCode4;
    }

    public void setErrorCode4(String errorCode4) {
        this.errorCode4 = errorCode4;
    }

    public String getErrorMessage4() {
        return errorMessage4;
    }

    public void setErrorMessage4(String errorMessage4) {
        this.errorMessage4 = errorMessage4;
    }

    public String getDeviceCoverageDuration() {
        return deviceCoverageDuration;
    }

    public void setDeviceCoverageDuration(String deviceCoverageDuration) {
        this.deviceCoverageDuration = deviceCoverageDuration;
    }

    public String getDeviceDeviceDateOfPurchase() {
        return deviceDeviceDateOfPurchase;
    }

    public void setDeviceDeviceDateOfPurchase(String deviceDeviceDateOfPurchase) {
        this.deviceDeviceDateOfPurchase = deviceDeviceDateOfPurchase;
    }

    public String getDeviceDeviceId() {
        return deviceDeviceId;
    }

    public void setDeviceDeviceId(String deviceDeviceId) {
        this.deviceDeviceId = deviceDeviceId;
    }

    public String getDevicePartDescription() {
        return devicePartDescription;
    }

    public void setDevicePartDescription(String devicePartDescription) {
        this.devicePartDescription = devicePartDescription;
    }

    public String getDevicePartNumber() {
        return devicePartNumber;
    }

    public void setDevicePartNumber(String devicePartNumber) {
        this.devicePartNumber = devicePartNumber;
    }

    public String getDevicePocType() {
        return devicePocType;
    }

    public void setDevicePocType(String devicePocType) {
        this.devicePocType = devicePocType;
    }

    public String getDeviceProductDescription() {
        return deviceProductDescription;
    }

    public void setDeviceProductDescription(String deviceProductDescription) {
        this.deviceProductDescription = deviceProductDescription;
    }

    public String getDeviceProductStatement() {
        return deviceProductStatement;
    }

    public void setDeviceProductStatement(String deviceProductStatement) {
        this.deviceProductStatement = deviceProductStatement;
    }

    public String getDevicePurchaseMode() {
        return devicePurchaseMode;
    }

    public void setDevicePurchaseMode(String devicePurchaseMode) {
        this.devicePurchaseMode = devicePurchaseMode;
    }

    public String getDeviceRegisteredDevice() {
        return deviceRegisteredDevice;
    }

    public void setDeviceRegisteredDevice(String deviceRegisteredDevice) {
        this.deviceRegisteredDevice = deviceRegisteredDevice;
    }

    public String getDeviceSecondaryDisplay() {
        return deviceSecondaryDisplay;
    }

    public void setDeviceSecondaryDisplay(String deviceSecondaryDisplay) {
        this.deviceSecondaryDisplay = deviceSecondaryDisplay;
    }

    public String getDeviceSecondarySerialNumber() {
        return deviceSecondarySerialNumber;
    }

    public void setDeviceSecondarySerialNumber(String deviceSecondarySerialNumber) {
        this.deviceSecondarySerialNumber = deviceSecondarySerialNumber;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Setting transactionId afterwards does not recompute msgId, since the status is derived only
     * inside jsonToBean.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
