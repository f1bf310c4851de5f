package com.teldato.v2.external.aws.dto;

/**
 * An S3 object URL and the local file name it is downloaded to.
 */
public class AwsS3FileDTO {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
