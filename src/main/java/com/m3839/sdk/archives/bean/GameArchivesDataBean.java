/*
 * Holds one save slot of a game as plain get/set fields, and builds one from a server JSON object.
 * The title stays base64-encoded both when sent and when parsed, and the callers shown encode or
 * decode it themselves.
 */
package com.m3839.sdk.archives.bean;

import org.json.JSONObject;

/**
 * 游戏存档
 */
public class GameArchivesDataBean {

    /**
     * parse never fills this, so beans built from a server reply have a null game id.
     */
    private String gameId;

    /**
     * 存档位置（index）
     */
    private int archivesId;

    /**
     * 存档标题，base64 编码，解码后不超过30个字符
     */
    private String archivesTitle;

    private String archivesContent;

    private String archivesExt;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getArchivesId() {
        return archivesId;
    }

    public void setArchivesId(int archivesId) {
        this.archivesId = archivesId;
    }

    public String getArchivesTitle() {
        return archivesTitle;
    }

    public void setArchivesTitle(String archivesTitle) {
        this.archivesTitle = archivesTitle;
    }

    public String getArchivesContent() {
        return archivesContent;
    }

    public void setArchivesContent(String archivesContent) {
        this.archivesContent = archivesContent;
    }

    public String getArchivesExt() {
        return archivesExt;
    }

    public void setArchivesExt(String archivesExt) {
        this.archivesExt = archivesExt;
    }

    /**
     * 解析服务端返回的存档，字段与存档时提交的一致
     */
    public static GameArchivesDataBean parse(JSONObject jsonObject) {
        GameArchivesDataBean dataBean = new GameArchivesDataBean();
        // The JSON keys differ from the field names: index, title, data and ext. optInt and
        // optString give 0 and an empty string for a missing key, so a bare {} yields slot 0 with
        // empty texts.
        dataBean.archivesId = jsonObject.optInt("index");
        dataBean.archivesTitle = jsonObject.optString("title");
        dataBean.archivesContent = jsonObject.optString("data");
        dataBean.archivesExt = jsonObject.optString("ext");
        return dataBean;
    }
}
