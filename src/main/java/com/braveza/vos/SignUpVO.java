/*
 * Holds the data of a multi-step sign-up and turns it into a multipart form request. The three
 * step objects can be attached through their setters, each of which copies its own subset of
 * fields into the flat fields at once. Alternatively, mergeData fills every flat field from all
 * three steps, including photo and member ID, but only when all three are present.
 * createRequestBody reads only the flat fields, never the step objects. The flat fields carry Gson
 * JSON names, and nine of them travel through Parcelable.
 */
package com.braveza.vos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignUpVO implements Parcelable {



    /**
     * Android uses CREATOR to rebuild an instance from a parcel through the Parcel constructor,
     * and to allocate typed arrays of this class.
     */
    public static final Creator<SignUpVO> CREATOR = new Creator<SignUpVO>() {
        @Override
        public SignUpVO createFromParcel(Parcel source) {
            return new SignUpVO(source);
        }

        @Override
        public SignUpVO[] newArray(int size) {
            return new SignUpVO[size];
        }
    };

    /**
     * Inputs of the three sign-up steps; the step setters and mergeData copy values from them into
     * the flat fields below, which are what the request and the parcel use.
     */
    public SignUpStepOneVO stepOneVO;

    public SignUpStepTwoVO stepTwoVO;

    public SignUpStepThreeVO stepThreeVO;

    @SerializedName("mes_id")
    public String mesID;


    @SerializedName("name")
    public String username;

    @SerializedName("display_name")
    public String display_name="ggggg";

    @SerializedName("password")
    public String password;

    /**
     * Image file sent as the photo part of the form; among these methods only mergeData fills it,
     * and the parcel does not carry it.
     */
    public File photo;

    @SerializedName("mesmember_id")
    public int mesMemberID;

    @SerializedName("email")
    public String email;

    @SerializedName("address")
    public String address;

    @SerializedName("occupation")
    public String occupation;

    @SerializedName("gender")
    public int gender;

    @SerializedName("date_of_birth")
    public String dob;

    @SerializedName("phone")
    public String phoneNumber;


    /**
     * Reads the nine values in exactly the order writeToParcel writes them; changing one order
     * without the other shifts every later field. display_name, photo, mesMemberID and the step
     * objects are not read, so they keep their defaults.
     */
    public SignUpVO(Parcel source) {
        mesID = source.readString();
        username = source.readString();
        password = source.readString();
        email = source.readString();
        address = source.readString();
        occupation = source.readString();
        gender = source.readInt();
        dob = source.readString();
        phoneNumber = source.readString();
    }

    public SignUpVO() {

    }

    public SignUpVO(String mesID, String username, String password,String display_name, int mesMemberID, String email,
                    String address, String occupation, int gender, String dob, String phoneNumber) {
        this.mesID = mesID;
        this.username = username;
        this.password = password;
        this.display_name = display_name;
        this.mesMemberID = mesMemberID;
        this.email = email;
        this.address = address;
        this.occupation = occupation;
        this.gender = gender;
        this.dob = dob;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Builds a mask as long as the input: spaces stay spaces, the kept positions become '#' and
     * every other position becomes 'x'. For "12345678" the mask is "####xx##".
     */
    private String generateMask(String card) {
        int length = card.length();

        StringBuilder builder = new StringBuilder();

        for (int x = 0; x < length; x++) {
            boolean replace = true;
            char c = card.charAt(x);

            if (c == ' ') {
                builder.append(" ");
                continue;
            }

            // the first four and the last two characters stay visible
            if (x == 0 || x == 1 || x == 2 || x == 3 || x == length - 1 || x == length - 2) {
                replace = false;
            }

            builder.append(replace ? "x" : "#");
        }



        return builder.toString();

    }

    /**
     * Walks the mask with a separate index into card: '#' copies the card character at that index
     * and 'x' is copied literally, and both advance the index. A space or any other mask character
     * is copied without advancing. With a null mask the generated one is used, so "12345678"
     * becomes "1234xx78".
     */
    private String maskCardNumber(String card, String mask) {

        if (mask == null) {
            mask = generateMask(card);
        }

        StringBuilder builder = new StringBuilder();

        int index = 0;

        for (int i = 0; i < mask.length(); i++) {
            char mChar = mask.charAt(i);

            if (mChar == ' ') {
                builder.append(" ");
                continue;
            }

            if (mChar == '#') {
                builder.append(card.charAt(index));
            } else {
                builder.append(mChar);

                if (mChar != 'x') continue;
            }

            index++;
        }

        return builder.toString();
    }

    /**
     * Wraps a string as a text/plain body, the form used for a single text part of a multipart
     * request.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Builds a multipart form from the flat fields, turning gender and mesMemberID into decimal
     * text, and attaches photo as a PNG file part named "photo". Because only flat fields are
     * read, step data must already have been copied by the step setters or mergeData.
     */
    public RequestBody createRequestBody() {

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), photo);

        return new  MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mes_id",mesID)
                .addFormDataPart("display_name",username)
                .addFormDataPart("name",username)
                .addFormDataPart("email",email)
                .addFormDataPart("password",password)
                .addFormDataPart("address",address)
                .addFormDataPart("occupation",occupation)
                .addFormDataPart("phone",phoneNumber)
                .addFormDataPart("gender",String.valueOf(gender))
                .addFormDataPart("date_of_birth",dob)
                .addFormDataPart("mesmember_id",String .valueOf( mesMemberID))
                .addFormDataPart("photo", "photo", fileBody)
                .build();


    }

    public String getAddress() {
        return address;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getMesID() {
        return mesID;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SignUpStepOneVO getStepOneVO() {
        return stepOneVO;
    }

    public SignUpStepThreeVO getStepThreeVO() {
        return stepThreeVO;
    }

    public SignUpStepTwoVO getStepTwoVO() {
        return stepTwoVO;
    }

    public String getUsername() {
        return username;
    }

    /**
     * True only when username, password, email, occupation and address are all non-null and
     * non-empty. mesID, phone, dob, gender and photo are not checked, and whitespace-only values
     * count as filled.
     */
    public boolean hasAllFilled() {
        if (username != null && !username.equals("")) {
            if (password != null && !password.equals("")) {
                if (email != null && !email.equals("")) {
                    if (occupation != null && !occupation.equals("")) {
                        if (address != null && !address.equals("")) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Copies every flat field at once: mesID and mesMemberID from step one, credentials, email and
     * photo from step two, and the rest from step three. It returns this for chaining, or returns
     * null without changing anything when any step is missing, so callers must check the result.
     */
    public SignUpVO mergeData() {
        if(stepOneVO != null && stepTwoVO != null && stepThreeVO != null){
            this.mesID = stepOneVO.getMESID();
            this.username = stepTwoVO.getUsername();
            this.password = stepTwoVO.getPassword();
            this.email = stepTwoVO.getEmail();
            this.photo = stepTwoVO.getPhotoUrl();
            this.mesMemberID = stepOneVO.getMesMemberID();
            this.occupation = stepThreeVO.getOccupation();
            this.address = stepThreeVO.getAddress();
            this.phoneNumber = stepThreeVO.getPhoneNumber();
            this.gender = stepThreeVO.getGender();
            this.dob = stepThreeVO.getDob();

            return this;
        }else {
            return null;
        }

    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMesID(String mesID) {
        this.mesID = mesID;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Copies only mesID; mesMemberID from step one is copied only by mergeData. As in the other
     * step setters, a null step clears the reference but keeps values copied earlier.
     */
    public void setStepOneVO(SignUpStepOneVO stepOneVO) {
        this.stepOneVO = stepOneVO;
        if (stepOneVO != null) {
            this.mesID = this.stepOneVO.getMESID();
        }


    }

    /**
     * Copies address, occupation, phone, dob and gender from step three.
     */
    public void setStepThreeVO(SignUpStepThreeVO stepThreeVO) {
        this.stepThreeVO = stepThreeVO;

        if (stepThreeVO != null) {
            this.address = stepThreeVO.getAddress();
            this.occupation = stepThreeVO.getOccupation();
            this.phoneNumber = stepThreeVO.getPhoneNumber();
            this.dob = stepThreeVO.getDob();
            this.gender = stepThreeVO.getGender();
        }


    }

    /**
     * Copies username, password and email; photo from step two is copied only by mergeData.
     */
    public void setStepTwoVO(SignUpStepTwoVO stepTwoVO) {
        this.stepTwoVO = stepTwoVO;

        if (stepTwoVO != null) {
            this.username = this.stepTwoVO.getUsername();
            this.password = this.stepTwoVO.getPassword();
            this.email = this.stepTwoVO.getEmail();
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "SignUpVO{" +
                "mesID='" + mesID + '\'' +
                ", username='" + username + '\'' +
                ", display_name='" + display_name + '\'' +
                ", password='" + password + '\'' +
                ", photo='" + photo + '\'' +
                ", mesMemberID=" + mesMemberID +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", occupation='" + occupation + '\'' +
                ", gender='" + gender + '\'' +
                ", dob='" + dob + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", stepOneVO=" + stepOneVO +
                ", stepTwoVO=" + stepTwoVO +
                ", stepThreeVO=" + stepThreeVO +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor; a new field must be written here and read there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mesID);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(occupation);
        dest.writeInt(gender);
        dest.writeString(dob);
        dest.writeString(phoneNumber);
    }
}
