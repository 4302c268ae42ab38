package com.velletix.searche.searchenterprise.data.bean;

/**
 * A message from the relation atlas page: type QUIT, DETAIL (data names a company node) or SAVE_IMAGE (data
 * holds a base64 picture).
 */
public class JsCallNativeBean {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nodeCode;
        private String nodeName;
        private String base64Img;

        public String getNodeCode() {
            return nodeCode;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getBase64Img() {
            return base64Img;
        }
    }
}
