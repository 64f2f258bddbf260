/*
 * Carries one game's id and class id with a server-side and a local signature string, filled in by
 * the four-argument constructor. Fields are public and can be changed through setters. Nothing
 * here checks or compares the two signatures.
 */
package com.a3733.gamebox.bean.error;

public class SignError {

    public String gameId;
    public String gameClassId;
    public String serverSign;
    public String localSign;

    /**
     * Argument order puts the server value before the local value, the same as in the package
     * variant.
     */
    public SignError(String gameId, String gameClassId, String serverSign, String localSign) {
        this.gameId = gameId;
        this.gameClassId = gameClassId;
        this.serverSign = serverSign;
        this.localSign = localSign;
    }

    public String getGameClassId() {
        return gameClassId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLocalSign() {
        return localSign;
    }

    public String getServerSign() {
        return serverSign;
    }

    public void setGameClassId(String gameClassId) {
        this.gameClassId = gameClassId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLocalSign(String localSign) {
        this.localSign = localSign;
    }

    public void setServerSign(String serverSign) {
        this.serverSign = serverSign;
    }
}
