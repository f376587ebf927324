/*
 * Parses a JSON response string into a flat set of public string fields, then condenses its error
 * information into one status code and message. jsonToBean reads a top-level transactionId and
 * error pair, the deviceEligibility and orderConfirmation blocks nested under
 * orderDetailsResponses, and the order-level errors, copying each value through the Function
 * helpers. It then builds msgId and msg by joining every non-empty error code and message with
 * slashes. Finally it marks the result FAIL when no transactionId came back, or OK when nothing
 * else was set. print dumps all fields to standard output, and the getters and setters expose the
 * same fields as bean properties.
 */
package com.bririren.epb_applecare;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field starts as an empty string, so before jsonToBean runs, or for any block it never
 * reaches, callers read "" rather than null.
 */
public class AppleOrderReturn {

    /**
     * Outcome code set by jsonToBean: "FAIL" for empty input or a missing transactionId, "OK" when
     * a transactionId exists and no error code was found, otherwise the slash-joined error codes.
     */
    public String msgId = "";
    
    /**
     * Text matching msgId; it stays empty in the OK case because only the error paths write to it.
     */
    public String msg = "";
    
    /**
     * Error pair read straight from the top level of the response.
     */
    public String errorCode = "";
    public String errorMessage = "";
    
    /**
     * Built from deviceErrorResponse when it is an array: each element appends "/code" and
     * "/message", so codes A and B give "/A/B". Because these append to the current value, a
     * second jsonToBean call on the same instance extends the earlier text.
     */
    public String errorCode1 = "";
    public String errorMessage1 = "";
    
    /**
     * Filled when deviceErrorResponse is read as a single object instead of an array; overwritten,
     * not appended.
     */
    public String errorCode2 = "";
    public String errorMessage2 = "";
    
    /**
     * Same appending scheme as errorCode1, but for the top-level orderErrorResponse array.
     */
    public String errorCode3 = "";
    public String errorMessage3 = "";
    
    /**
     * Same as errorCode2, for orderErrorResponse read as a single object.
     */
    public String  errorCode4 = "";
    public String  errorMessage4 = "";   
    
    /**
     * Copied from orderDetailsResponses.deviceEligibility; left at "" when that block or
     * orderDetailsResponses is absent.
     */
    public String  deviceCoverageDuration = "";
    public String  deviceDeviceDateOfPurchase = "";
    public String  deviceDeviceId = "";
    public String  devicePartDescription = "";
    public String  devicePartNumber = "";
    public String  devicePocType = "";
    public String  deviceProductDescription = "";
    public String  deviceProductStatement = "";
    public String  devicePurchaseMode = "";
    public String  deviceRegisteredDevice = "";
    public String  deviceSecondaryDisplay = "";
    public String  deviceSecondarySerialNumber = "";
    public String  deviceSerialNumber = "";    
    
    /**
     * Copied from orderDetailsResponses.orderConfirmation, whether or not deviceEligibility was
     * present.
     */
    public String  orderAgreementNumber = "";
    public String  orderAppleCareSalesDate = "";
    public String  orderCoverageDurationStatement = "";
    public String  orderPartNumber = "";
    public String  orderPartType = "";
    public String  orderPocType = "";
    public String  orderPurchaseMode = "";
    public String  orderPurchaseOrderNumber = "";
    public String  orderTermConditionURL = "";
    public String  orderWarningMessage = "";  
    
    /**
     * Its presence decides the final status: without it jsonToBean reports FAIL regardless of any
     * errors collected.
     */
    public String  transactionId = "";
    
    /**
     * Must run before the status fields mean anything. Malformed JSON makes the JSONObject
     * constructor throw, which leaves the method before any field is set, and the declared
     * Exception lets that propagate to the caller.
     */
    public void jsonToBean(String jsonStr) throws Exception{
            
        // Null or whitespace-only input ends here with FAIL and every other field untouched, so no
        // parser exception is raised for it.
        if(jsonStr==null||"".equals(jsonStr.trim())){
            msgId = "FAIL";
            msg = "json string empty";
            return;
        } 
        
        JSONObject json = new JSONObject(jsonStr); 
        // Top-level values are read first; the nested blocks below are optional, and each is
        // guarded by a null check on what Function.getJSONObject returned.
        transactionId = Function.getJsonString(json, "transactionId");
        errorCode = Function.getJsonString(json, "errorCode");
        errorMessage = Function.getJsonString(json, "errorMessage");
     // orderDetailsResponses
        JSONObject orderDetailsResponses=Function.getJSONObject(json, "orderDetailsResponses");  
        if(orderDetailsResponses!=null){
        //deviceEligibility    
            JSONObject deviceEligibility=Function.getJSONObject(orderDetailsResponses, "deviceEligibility");
            if(deviceEligibility!=null){
                // deviceErrorResponse is read both as an array here and as an object below, so
                // either shape of that key ends up in one of the two field pairs.
                JSONArray deviceErrorResponses = Function.getJSONArray(deviceEligibility, "deviceErrorResponse"); 
                if (deviceErrorResponses != null && deviceErrorResponses.length() > 0) {
                    int count = deviceErrorResponses.length();
                    for (int i = 0; i < count; i++) {                        
                        // The cast assumes every element is a JSON object; any other element type
                        // throws ClassCastException out of jsonToBean.
                        JSONObject jsonError1 = (JSONObject) deviceErrorResponses.get(i);    
                        errorCode1 = errorCode1 + "/" + Function.getJsonString(jsonError1, "errorCode");
                        errorMessage1 = errorMessage1 + "/" + Function.getJsonString(jsonError1, "errorMessage");
                    }   
                } 
                // Second reading of the same key, this time as one object; its values replace
                // errorCode2 and errorMessage2 rather than append to them.
                JSONObject deviceErrorResponse = Function.getJSONObject(deviceEligibility, "deviceErrorResponse");
                if (deviceErrorResponse != null) {
                    errorCode2 = Function.getJsonString(deviceErrorResponse, "errorCode");
                    errorMessage2 = Function.getJsonString(deviceErrorResponse, "errorMessage");
                }    
                // These reads run whenever deviceEligibility exists, whether or not any error
                // entries were found above.
                deviceCoverageDuration = Function.getJsonString(deviceEligibility, "coverageDuration");
                deviceDeviceDateOfPurchase = Function.getJsonString(deviceEligibility, "deviceDateOfPurchase");
                deviceDeviceId = Function.getJsonString(deviceEligibility, "deviceId");
                devicePartDescription = Function.getJsonString(deviceEligibility, "partDescription");
                devicePartNumber = Function.getJsonString(deviceEligibility, "partNumber");
                devicePocType = Function.getJsonString(deviceEligibility, "pocType");
                deviceProductDescription = Function.getJsonString(deviceEligibility, "productDescription");
                deviceProductStatement = Function.getJsonString(deviceEligibility, "productStatement");
                devicePurchaseMode = Function.getJsonString(deviceEligibility, "purchaseMode");
                deviceRegisteredDevice = Function.getJsonString(deviceEligibility, "registeredDevice");
                deviceSecondaryDisplay = Function.getJsonString(deviceEligibility, "secondaryDisplay");
                deviceSecondarySerialNumber = Function.getJsonString(deviceEligibility, "secondarySerialNumber");
                deviceSerialNumber = Function.getJsonString(deviceEligibility, "serialNumber");
            }//deviceEligibility            
        //orderConfirmation
            JSONObject orderConfirmation=Function.getJSONObject(orderDetailsResponses, "orderConfirmation");
            // Confirmation details are copied even if device errors were recorded, so one response
            // can fill both groups of fields.
            if(orderConfirmation!=null){
                orderAgreementNumber = Function.getJsonString(orderConfirmation, "agreementNumber");
                orderAppleCareSalesDate = Function.getJsonString(orderConfirmation, "appleCareSalesDate");
                orderCoverageDurationStatement = Function.getJsonString(orderConfirmation, "coverageDurationStatement");
                orderPartNumber = Function.getJsonString(orderConfirmation, "partNumber");
                orderPartType = Function.getJsonString(orderConfirmation, "partType");
                orderPocType = Function.getJsonString(orderConfirmation, "pocType");
                orderPurchaseMode = Function.getJsonString(orderConfirmation, "purchaseMode");
                orderPurchaseOrderNumber = Function.getJsonString(orderConfirmation, "purchaseOrderNumber");
                orderTermConditionURL = Function.getJsonString(orderConfirmation, "termConditionURL");
                orderWarningMessage = Function.getJsonString(orderConfirmation, "warningMessage");
            }//orderConfirmation         
        }//orderDetailsResponses
        
        // Order-level errors sit at the top level of the response, outside orderDetailsResponses,
        // and get the same array-then-object double reading as the device errors.
        JSONArray orderErrorResponses = Function.getJSONArray(json, "orderErrorResponse"); 
        if (orderErrorResponses != null && orderErrorResponses.length() > 0) {
            int count = orderErrorResponses.length();
            for (int i = 0; i < count; i++) {                        
                JSONObject jsonError1 = (JSONObject) orderErrorResponses.get(i);
                if (jsonError1!=null) {
                    errorCode3 = errorCode3 + "/" + Function.getJsonString(jsonError1, "errorCode");
                    errorMessage3 = errorMessage3 + "/" + Function.getJsonString(jsonError1, "errorMessage");
                }                
            }   
        }
        JSONObject orderErrorResponse = Function.getJSONObject(json, "orderErrorResponse");
        if (orderErrorResponse != null) {
            errorCode4 = Function.getJsonString(orderErrorResponse, "errorCode");
            errorMessage4 = Function.getJsonString(orderErrorResponse, "errorMessage");
        }
              
        // Status assembly starts from the top-level error; if that is empty, msgId is still its
        // initial "" and the later steps prepend "/" to that.
        if (errorCode != null && (!"".equals(errorCode))) {
            msgId=errorCode;
            msg=errorMessage;
        }  
        // Each step adds "/" plus an already slash-prefixed list, so with errorCode "E1" and
        // device errors A and B, msgId becomes "E1//A/B". msg follows the same pattern with the
        // messages.
        if (errorCode1 != null && (!"".equals(errorCode1))) {
            msgId=msgId + "/" + errorCode1;
            msg=msg + "/" + errorMessage1;
        }   
        // The fixed order (top-level, device array, device object, order array, order object)
        // decides where each code sits in msgId.
        if (errorCode2 != null && (!"".equals(errorCode2))) {
            msgId=msgId + "/" + errorCode2;
            msg=msg + "/" + errorMessage2;
        }        
        if (errorCode3 != null && (!"".equals(errorCode3))) {
            msgId=msgId + "/" + errorCode3;
            msg=msg + "/" + errorMessage3;
        } 
        if (errorCode4 != null && (!"".equals(errorCode4))) {
            msgId=msgId + "/" + errorCode4;
            msg=msg + "/" + errorMessage4;
        } 
        // Checked last, so it overrides whatever error text was assembled: a missing transactionId
        // yields FAIL and "No transactionId" even when error codes exist.
        if(transactionId==null||"".equals(transactionId)){
            msgId = "FAIL";
            msg = "No transactionId";
        }else{
            // Only reached with a transactionId; OK is set just when no step above wrote to msgId,
            // and msg is left as it was.
            if(msgId==null||"".equals(msgId))
                msgId = "OK";
        } 
    }
    
    /**
     * Writes every field as name=value to standard output, status first, then errors, device and
     * order fields. It changes nothing and can be called before or after jsonToBean.
     */
    public void print(){
        System.out.println("msgId="+msgId);
        System.out.println("msg="+msg);
        
        System.out.println("transactionId="+transactionId);
        System.out.println("errorCode="+errorCode);
        System.out.println("errorMessage="+errorMessage);
        
        System.out.println("errorCode1="+errorCode1);
        System.out.println("errorMessage1="+errorMessage1);
        
        System.out.println("errorCode2="+errorCode2);
        System.out.println("errorMessage2="+errorMessage2);
        
        System.out.println("errorCode3="+errorCode3);
        System.out.println("errorMessage3="+errorMessage3);
        
        System.out.println("errorCode4="+errorCode4);
        System.out.println("errorMessage4="+errorMessage4);
        
        System.out.println("deviceCoverageDuration="+deviceCoverageDuration);
        
        System.out.println("deviceDeviceDateOfPurchase="+deviceDeviceDateOfPurchase);
        System.out.println("deviceDeviceId="+deviceDeviceId);
        System.out.println("devicePartDescription="+devicePartDescription);
        System.out.println("devicePartNumber="+devicePartNumber);
        System.out.println("devicePocType="+devicePocType);
        System.out.println("deviceProductDescription="+deviceProductDescription);
        System.out.println("deviceProductStatement="+deviceProductStatement);
        System.out.println("devicePurchaseMode="+devicePurchaseMode);
        System.out.println("deviceRegisteredDevice="+deviceRegisteredDevice);
        System.out.println("deviceSecondaryDisplay="+deviceSecondaryDisplay);
        System.out.println("deviceSecondarySerialNumber="+deviceSecondarySerialNumber);
        System.out.println("deviceSerialNumber="+deviceSerialNumber);
        
        System.out.println("orderAgreementNumber="+orderAgreementNumber);
        System.out.println("orderAppleCareSalesDate="+orderAppleCareSalesDate);
        System.out.println("orderCoverageDurationStatement="+orderCoverageDurationStatement);
        System.out.println("orderPartNumber="+orderPartNumber);
        System.out.println("orderPartType="+orderPartType);
        System.out.println("orderPocType="+orderPocType);
        System.out.println("orderPurchaseMode="+orderPurchaseMode);
        System.out.println("orderPurchaseOrderNumber="+orderPurchaseOrderNumber);
        System.out.println("orderTermConditionURL="+orderTermConditionURL);
        System.out.println("orderWarningMessage="+orderWarningMessage);
    }
    
    /**
     * Plain bean accessors over the public fields; a setter bypasses jsonToBean entirely, so
     * setting msgId or msg by hand does not re-run the status logic.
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

    /**
     * Returns the slash-joined device error codes exactly as accumulated, including the leading
     * "/".
     */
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

    /**
     * Same leading-slash format as errorCode1, for order-level errors.
     */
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

    /**
     * Device values are stored as the strings Function.getJsonString returned, with no conversion
     * to dates or numbers here.
     */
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

    /**
     * Order values are likewise kept as the raw strings read from orderConfirmation.
     */
    public String getOrderAgreementNumber() {
        return orderAgreementNumber;
    }

    public void setOrderAgreementNumber(String orderAgreementNumber) {
        this.orderAgreementNumber = orderAgreementNumber;
    }

    public String getOrderAppleCareSalesDate() {
        return orderAppleCareSalesDate;
    }

    public void setOrderAppleCareSalesDate(String orderAppleCareSalesDate) {
        this.orderAppleCareSalesDate = orderAppleCareSalesDate;
    }

    public String getOrderCoverageDurationStatement() {
        return orderCoverageDurationStatement;
    }

    public void setOrderCoverageDurationStatement(String orderCoverageDurationStatement) {
        this.orderCoverageDurationStatement = orderCoverageDurationStatement;
    }

    public String getOrderPartNumber() {
        return orderPartNumber;
    }

    public void setOrderPartNumber(String orderPartNumber) {
        this.orderPartNumber = orderPartNumber;
    }

    public String getOrderPartType() {
        return orderPartType;
    }

    public void setOrderPartType(String orderPartType) {
        this.orderPartType = orderPartType;
    }

    public String getOrderPocType() {
        return orderPocType;
    }

    public void setOrderPocType(String orderPocType) {
        this.orderPocType = orderPocType;
    }

    public String getOrderPurchaseMode() {
        return orderPurchaseMode;
    }

    public void setOrderPurchaseMode(String orderPurchaseMode) {
        this.orderPurchaseMode = orderPurchaseMode;
    }

    public String getOrderPurchaseOrderNumber() {
        return orderPurchaseOrderNumber;
    }

    public void setOrderPurchaseOrderNumber(String orderPurchaseOrderNumber) {
        this.orderPurchaseOrderNumber = orderPurchaseOrderNumber;
    }

    public String getOrderTermConditionURL() {
        return orderTermConditionURL;
    }

    public void setOrderTermConditionURL(String orderTermConditionURL) {
        this.orderTermConditionURL = orderTermConditionURL;
    }

    public String getOrderWarningMessage() {
        return orderWarningMessage;
    }

    public void setOrderWarningMessage(String orderWarningMessage) {
        this.orderWarningMessage = orderWarningMessage;
    }

    /**
     * Returns the value jsonToBean tests to choose between FAIL and OK; setting it afterwards does
     * not change msgId.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
