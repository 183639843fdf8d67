package com.valnedor.nutrition.web.been;

import com.google.gson.JsonElement;
import java.util.HashMap;

/**
 * Message of the web page's "obtainFun" call: body is the order text, data the questionnaire.
 */
public class ObtainBeen {

    private String body;
    private DataBean data;

    public String getBody() {
        return body;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The questionnaire as the page builds it. It is posted to the server as it came, every
     * member and value unchanged.
     */
    public static class DataBean extends HashMap<String, JsonElement> {
    }
}
