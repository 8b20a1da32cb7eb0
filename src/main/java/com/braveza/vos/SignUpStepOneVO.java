/*
 * Plain holder for step one's two values: the MES id as text, and the member id as an int that
 * stays 0 until set.
 */
package com.braveza.vos;

/**
 * Sign-up step one: the checked MES id and the member's id in the members' list that the check
 * returned.
 */
public class SignUpStepOneVO {

    public String mesID;
    public int mesMemberID;

    public String getMESID() {
        return mesID;
    }

    public void setMESID(String mesID) {
        this.mesID = mesID;
    }

    public int getMesMemberID() {
        return mesMemberID;
    }

    public void setMesMemberID(int mesMemberID) {
        this.mesMemberID = mesMemberID;
    }
}
