/*
 * Gson model holding the list read from the cards key, where each entry is a Card with code, name,
 * card type and length. getAllowedCardTypeList returns the deserialized list itself, so callers
 * share and can change it.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Get Allowed Card Type list
 *
 */
public class AllowedCardTypeList {

    public ArrayList<Card> getAllowedCardTypeList() {
        return mCards;
    }

    @SerializedName("cards")
    public ArrayList<Card> mCards;

    public class Card{

        @SerializedName("code")
        public String mCode;
        @SerializedName("name")
        public String mName;
        @SerializedName("cardType")
        public String mCardType;
        /**
         * Primitive int, so a card without a cardLength key reads as 0 rather than null.
         */
        @SerializedName("cardLength")
        public int mcardLength;

        public String getCode() {
            return mCode;
        }

        public String getName() {
            return mName;
        }

        public String getCardType() {
            return mCardType;
        }
        
        public int getCardLength(){
            return mcardLength;
        }
    }
}
