/*
 * Parses the JSON reply to a cancellation request into flat string fields and reduces its error
 * parts to one status pair, msgId and msg. jsonToBean reads the top-level transactionId and error
 * pair, the cancelOrderResponse object, and orderErrorResponse in two shapes. It then merges every
 * error code it found into msgId and msg in a fixed order. print dumps all fields to standard
 * output. A second jsonToBean call on the same instance appends to errorCode3 and errorMessage3
 * instead of replacing them.
 */
package com.bririren.epb_applecare;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppleCancelOrderReturn {
    public String msgId;
    public String msg;
    public String errorCode;
    public String errorMessage;
    /**
     * Codes and messages gathered from the orderErrorResponse array, each entry prefixed by a
     * slash.
     */
    public String errorCode3;
    public String errorMessage3;
    /**
     * Code and message taken when orderErrorResponse is a single object.
     */
    public String errorCode4;
    public String errorMessage4;
    public String transactionId;

    public String agreementNumber;
    public String applecareSalesDate;
    public String cancellationDate;
    public String cancellationDesc;
    public String cancellationReasonCode;
    public String customerEmailId;
    public String deviceId;
    public String partNumber;
    public String productDescription;
    public String purchaseOrderNumber;
    public String serialNumber;

    /**
     * All fields start empty, so the emptiness checks and the appends to errorCode3 in jsonToBean
     * need no null handling before the first parse.
     */
    public AppleCancelOrderReturn() {
        msgId                 = "";
        msg                   = "";
        transactionId         = "";
        errorCode             = "";
        errorMessage          = "";
        errorCode3            = "";
        errorMessage3         = "";
        errorCode4            = "";
        errorMessage4         = "";
        agreementNumber       = "";
        applecareSalesDate    = "";
        cancellationDate      = "";
        cancellationDesc      = "";
        cancellationReasonCode = "";
        customerEmailId       = "";
        deviceId              = "";
        partNumber            = "";
        productDescription    = "";
        purchaseOrderNumber   = "";
        serialNumber          = "";
    }

    /**
     * Sets msgId to FAIL, an error chain, or OK. Blank or whitespace-only input returns at once
     * with FAIL; a non-blank string that is not a JSON object makes the JSONObject constructor
     * throw.
     */
    public void jsonToBean(String jsonStr) throws Exception {
        if ((jsonStr == null) || ("".equals(jsonStr.trim()))) {
            msgId   = "FAIL";
            msg     = "json string empty";
            return;
        }

        JSONObject json = new JSONObject(jsonStr);
        {
            transactionId  = Function.getJsonString(json, "transactionId");
            errorCode     = Function.getJsonString(json, "errorCode");
            errorMessage  = Function.getJsonString(json, "errorMessage");
            
            JSONObject jsonCancelOrderResponse = Function.getJSONObject(json, "cancelOrderResponse");   
            // Without this object every response field keeps its previous value, which is empty
            // after construction.
            if (jsonCancelOrderResponse != null){
                agreementNumber    = Function.getJsonString(jsonCancelOrderResponse, "agreementNumber");
                applecareSalesDate = Function.getJsonString(jsonCancelOrderResponse, "applecareSalesDate");
                cancellationDate   = Function.getJsonString(jsonCancelOrderResponse, "cancellationDate");
                cancellationDesc   = Function.getJsonString(jsonCancelOrderResponse, "cancellationDesc");
                cancellationReasonCode = Function.getJsonString(jsonCancelOrderResponse, "cancellationReasonCode");
                customerEmailId    = Function.getJsonString(jsonCancelOrderResponse, "customerEmailId");
                deviceId           = Function.getJsonString(jsonCancelOrderResponse, "deviceId");
                partNumber         = Function.getJsonString(jsonCancelOrderResponse, "partNumber");
                productDescription = Function.getJsonString(jsonCancelOrderResponse, "productDescription");
                purchaseOrderNumber= Function.getJsonString(jsonCancelOrderResponse, "purchaseOrderNumber");
                serialNumber       = Function.getJsonString(jsonCancelOrderResponse, "serialNumber");
            }
                
            // orderErrorResponse is read both as an array and as a single object
            {
                JSONArray jsonErrorArray = Function.getJSONArray(json, "orderErrorResponse");
                if (jsonErrorArray != null) {
                    if (jsonErrorArray.length() > 0) {
                        int intArraySize = jsonErrorArray.length();

                        for (int i = 0; i < intArraySize; i++) {
                            // Each array element must be a JSON object; any other element makes
                            // this cast throw and ends the parse.
                            JSONObject jsonError1 = (JSONObject) jsonErrorArray.get(i);
                            if (jsonError1 != null) {
                                // Starting from empty, errors E1 and E2 give errorCode3 =
                                // "/E1/E2", so once set the value begins with a slash.
                                errorCode3   = errorCode3   + "/" + Function.getJsonString(jsonError1, "errorCode");
                                errorMessage3 = errorMessage3 + "/" + Function.getJsonString(jsonError1, "errorMessage");
                            }
                        }
                    }
                }
            }
                
            {
                JSONObject jsonOrderErrorResponse = Function.getJSONObject(json, "orderErrorResponse");   
                if (jsonOrderErrorResponse != null){
                    errorCode4  = Function.getJsonString(jsonOrderErrorResponse, "errorCode");
                    errorMessage4 = Function.getJsonString(jsonOrderErrorResponse, "errorMessage");
                }
            }
        }

        // Error sources are merged in the order top-level, array, object, joined by slashes;
        // errorCode X plus array errors A and B give msgId "X//A/B", because errorCode3 already
        // carries a leading slash.
        if ((errorCode != null) && (!errorCode.equals(""))) {
            msgId   = errorCode;
            msg     = errorMessage;
        } 
        if ((errorCode3 != null) && (!errorCode3.equals(""))) {
            if ((msgId == null) || (msgId.equals(""))) {
                msgId = errorCode3;
                msg = errorMessage3;
            } else {
                msgId   = msgId + "/" + errorCode3;
                msg = msg + "/" + errorMessage3;
            }
        } 
        if ((errorCode4 != null) && (!errorCode4.equals(""))) {
            if ((msgId == null) || (msgId.equals(""))) {
                msgId = errorCode4;
                msg = errorMessage4;
            } else {
                msgId   = msgId + "/" + errorCode4;
                msg = msg + "/" + errorMessage4;
            }
        } 
        // This check overrides any error chain built above, so a reply with errors but no
        // transactionId reports only FAIL.
        if ((transactionId == null) || (transactionId.equals(""))) {
            msgId   = "FAIL";
            msg     = "No transactionId";
            return;
        }
        // OK is set only when transactionId is present and no error source supplied a code.
        if ((msgId == null) || (msgId.equals(""))) {
            msgId = "OK";
        }        
        
    }
    
    /**
     * Prints each field as name=value on its own line to standard output.
     */
    public void print() {
        System.out.println("msgId" + "=" + msgId);
        System.out.println("msg" + "=" + msg);

        System.out.println("transactionId" + "=" + transactionId);
        System.out.println("errorCode" + "=" + errorCode);
        System.out.println("errorMessage" + "=" + errorMessage);
        System.out.println("errorCode3" + "=" + errorCode3);
        System.out.println("errorMessage3" + "=" + errorMessage3);
        System.out.println("errorCode4" + "=" + errorCode4);
        System.out.println("errorMessage4" + "=" + errorMessage4);
        System.out.println("agreementNumber"+"="+agreementNumber);
        System.out.println("applecareSalesDate"+"="+applecareSalesDate);
        System.out.println("cancellationDate"+"="+cancellationDate);
        System.out.println("cancellationDesc"+"="+cancellationDesc);
        System.out.println("cancellationReasonCode"+"="+cancellationReasonCode);
        System.out.println("customerEmailId"+"="+customerEmailId);
        System.out.println("deviceId"+"="+deviceId);
        System.out.println("partNumber"+"="+partNumber);
        System.out.println("productDescription"+"="+productDescription);
        System.out.println("purchaseOrderNumber"+"="+purchaseOrderNumber);
        System.out.println("serialNumber"+"="+serialNumber);

    }
    
}
