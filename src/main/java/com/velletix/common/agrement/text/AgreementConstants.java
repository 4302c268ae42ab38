/*
 * Holds string constants for the agreement screen. They cover the base service URLs, the title,
 * intro and consent texts shown to the user, and an empty HTML page template. Three canned JSON
 * agreement payloads follow, and the two endpoint URLs are built from the private API base.
 */
package com.velletix.common.agrement.text;

public class AgreementConstants {

    /**
     * Failure marker held as the text "-1", so comparisons against it must use string equality
     * rather than a numeric check.
     */
    public final static String FAILURE_RESULT = "-1";
    public static final String QAS_BASE_URL = "http://qas.vendor.example/";
    public static final String TEST_BASE_URL = "https://test.vendor.example/";
    /**
     * Private, so other code reaches this host only through the endpoint URLs composed from it at
     * the end of the class.
     */
    private static final String API_BASE_URL = "https://api.vendor.example/";

    /**
     * Matches the "data" field name in the JSON payloads below, so a lookup with this key reaches
     * the object holding merchantAgreement and baseAgreements.
     */
    public static final String DATA_KEY = "data";
    public static final String AGREEMENT_TITLE = "服务协议与隐私政策";
    public static final String AGREEMENT_INTRO =
            "本次服务由示例数据服务公司提供。\n" +
                    "依据国家最新法律要求，我们更新了“服务协议与隐私政策”，特此向您提示。为尊重您的隐私权及让您充分了解我们是如何搜集、使用与披露您的个人信息，建议您仔细阅读以下完整协议内容：";
    public static final String AGREEMENT_CONSENT_TEXT =
            "\n我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全，在未得到您的个人授权时，我们不会向任何第三方提供您的信息。\n" +
                    "点击 “我同意”，即代表您已阅读并接受以上协议的全部内容。";

    public static final String URL_KEY = "url";
    /**
     * Minimal HTML 4.01 page with a mobile viewport that blocks zooming, a UTF-8 content type, an
     * empty title and a body holding only two non-breaking spaces.
     */
    public static final String HTML_TEMPLATE =
                    "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" +
                    "    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n" +
                    "    <title></title>\n" +
                    "</head>\n" +
                    "<body> \u00A0\u00A0\n" + "</body>\n" + "</html>";
    /**
     * Canned agreement response: success is true, data.merchantAgreement.openStatus is OPEN, and
     * data.baseAgreements lists two entries, each an agreementName with an htmlAddress; the three
     * JSON constants share this shape and differ only in their htmlAddress values.
     */
    public static final String AGREEMENT_JSON_DF =
            "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例服务协议\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Df\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Privacy\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";


    /**
     * Its privacy entry is identical to the one in AGREEMENT_JSON_DEFAULT; only the first page
     * address differs.
     */
    public static final String AGREEMENT_JSON_OCR =
            "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例服务协议\",\n" +
                    "\"htmlAddress\": \"https://res.vendor-cdn.example/static-xy/agreementH5Ocr.html\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://res.vendor-cdn.example/static-xy/agreementH5Privacy.html\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";

    public static final String AGREEMENT_JSON_DEFAULT =
            "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例服务协议\",\n" +
                    "\"htmlAddress\": \"https://res.vendor-cdn.example/static-xy/agreementH5.html\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://res.vendor-cdn.example/static-xy/agreementH5Privacy.html\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";

    /**
     * Written in lowercase, unlike the "UTF-8" in the template's meta tag; both name the same
     * encoding.
     */
    public static final String CHARSET_NAME = "utf-8";
    public static final String MIME_HTML = "text/html";
    /**
     * Concatenated once at class initialisation; API_BASE_URL already ends in a slash, so the path
     * is appended without adding one.
     */
    public static final String ENTRY_PROTOCOL_URL = API_BASE_URL + "entry/sdk/protocol";
    public static final String PUSH_PROTOCOL_URL = API_BASE_URL + "entry/sdk/pushProtocol";


}
