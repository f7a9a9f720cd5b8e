package com.belnonix.party.app.bean;

/**
 * One punishment card: its kind and the text shown on it.
 */
public class GameBean {

    /**
     * The kind of card, kept apart from its text.
     */
    public int type;
    public String content;

    /**
     * Both fields stay public and writable after construction.
     */
    public GameBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
