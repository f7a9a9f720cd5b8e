/*
 * Holds one player's data (number, status, header image Uri, id, tag text and default head
 * picture) so it can pass between Android components as a Parcelable. writeToParcel flattens the
 * six fields in a fixed order, and CREATOR.createFromParcel rebuilds a new instance by reading
 * them back through the setters in that same order. The two methods must stay in step whenever a
 * field is added, removed or reordered.
 */
package com.belnonix.party.app.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayerBean implements Parcelable {

    /**
     * Starts at -1 until a number is set; playerId below starts at 1 and defaultHeadPic at -1.
     */
    public int playerNumber = -1;
    public int statu = 0;
    public Uri playerHeaderUri;
    public int playerId = 1;
    public String playerIdiom = "";//标签语
    public int defaultHeadPic = -1;

    public int getDefaultHeadPic() {
        return defaultHeadPic;
    }

    public void setDefaultHeadPic(int defaultHeadPic) {
        this.defaultHeadPic = defaultHeadPic;
    }


    public Uri getPlayerHeaderUri() {
        return playerHeaderUri;
    }

    public void setPlayerHeaderUri(Uri playerHeaderUri) {
        this.playerHeaderUri = playerHeaderUri;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerIdiom() {
        return playerIdiom;
    }

    public void setPlayerIdiom(String playerIdiom) {
        this.playerIdiom = playerIdiom;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public static final Parcelable.Creator<PlayerBean> CREATOR =new Parcelable.Creator<PlayerBean>(){
        @Override
        public PlayerBean createFromParcel(Parcel parcel){
            // Reads must follow writeToParcel exactly (int, int, Uri, int, String, int); one field
            // out of order shifts every later value and can misread the Uri.
            PlayerBean bean =new PlayerBean();
            bean.setPlayerNumber(parcel.readInt());
            bean.setStatu(parcel.readInt());
            // Uri's class loader is passed so the parcelled Uri can be recreated, and a null
            // playerHeaderUri written as null comes back as null.
            bean.setPlayerHeaderUri(parcel.readParcelable(Uri.class.getClassLoader()));
            bean.setPlayerId(parcel.readInt());
            bean.setPlayerIdiom(parcel.readString());
            bean.setDefaultHeadPic(parcel.readInt());
            return bean;
        }
        @Override
        public PlayerBean[] newArray(int size){
            return new PlayerBean[size];
        }
    };

    @Override
    public int describeContents(){
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags){
        parcel.writeInt(this.playerNumber);
        parcel.writeInt(this.statu);
        parcel.writeParcelable(this.playerHeaderUri,flags);
        parcel.writeInt(this.playerId);
        parcel.writeString(this.playerIdiom);
        parcel.writeInt(this.defaultHeadPic);
    }
}
