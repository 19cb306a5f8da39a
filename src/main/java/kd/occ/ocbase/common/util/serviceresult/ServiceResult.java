/*
 * Wraps a call's outcome as one fastjson JSONObject with the keys requestUuid, success, errorCode,
 * errorMsg and data. The constructor fills the object once, and toJSON hands back that same
 * object.
 */
package kd.occ.ocbase.common.util.serviceresult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ServiceResult {

    private final JSONObject json = new JSONObject();

    public ServiceResult(String requestUuid, boolean success, String errorCode, String errorMsg, Object data) {
        json.put("requestUuid", requestUuid);
        json.put("success", success);
        json.put("errorCode", errorCode);
        json.put("errorMsg", errorMsg);
        // JSON.toJSON turns beans and lists into JSONObject and JSONArray trees, so callers read
        // data fields by property name.
        json.put("data", JSON.toJSON(data));
    }

    public JSONObject toJSON() {
        return json;
    }
}
