/*
 * Carries one game's id and class id together with two package names, one tagged as the server's
 * and one as the local. It is a plain value object. Values are set through the four-argument
 * constructor or the setters, and the public fields let callers read or change them directly. No
 * code here compares the two names.
 */
package com.a3733.gamebox.bean.error;

public class PackageError {

    public String gameId;
    public String gameClassId;
    public String serverPackageName;
    public String localPackageName;

    public PackageError(String gameId, String gameClassId, String serverPackageName, String localPackageName) {
        this.gameId = gameId;
        this.gameClassId = gameClassId;
        this.serverPackageName = serverPackageName;
        this.localPackageName = localPackageName;
    }

    public String getGameClassId() {
        return gameClassId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLocalPackageName() {
        return localPackageName;
    }

    public String getServerPackageName() {
        return serverPackageName;
    }

    public void setGameClassId(String gameClassId) {
        this.gameClassId = gameClassId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLocalPackageName(String localPackageName) {
        this.localPackageName = localPackageName;
    }

    public void setServerPackageName(String serverPackageName) {
        this.serverPackageName = serverPackageName;
    }

}
