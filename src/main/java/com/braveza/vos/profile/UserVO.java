/*
 * Holds a user profile that Gson fills from snake_case keys and that Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor must visit the same fields
 * in the same order. photos and profilePhoto are not written to the parcel, so after a round trip
 * they are null. createRequestBody turns the editable fields, plus any local photo file, into a
 * multipart form. hasAllFieldFilled checks those same fields for emptiness, format and length.
 */
package com.braveza.vos.profile;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Patterns;

import com.braveza.vos.home.PhotoListVO;

import app.account.AccountPresenter;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserVO implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild a UserVO from the bytes written by writeToParcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<UserVO> CREATOR = new Creator<UserVO>() {
        @Override
        public UserVO createFromParcel(Parcel parcel) {
            return new UserVO(parcel);
        }

        @Override
        public UserVO[] newArray(int i) {
            return new UserVO[i];
        }
    };
    /**
     * A locally chosen image with no Gson key. It is used only as the upload part in
     * createRequestBody and as an alternative to photoUrl in hasAllFieldFilled.
     */
    public File profilePhoto;
    @SerializedName("occupation")
    public String occupation;
    @SerializedName("is_active")
    public boolean isActive;
    /**
     * hasAllFieldFilled treats -1 as "not chosen". The no-arg constructor leaves the field at 0,
     * which passes that check.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("phone")
    public String phone;
    @SerializedName("name")
    public String name;
    @SerializedName("mes_id")
    public String mesId;
    @SerializedName("photo")
    public String photoUrl;
    @SerializedName("display_name")
    public String displayName;

    @SerializedName("photos")
    public PhotoListVO photos;


    @SerializedName("email")
    public String email;
    @SerializedName("address")
    public String address;
    @SerializedName("date_of_birth")
    public String dob;
    @SerializedName("last_order")
    public String lastTransactionID;

    @SerializedName("is_initial")
    public boolean isInitial;
    @SerializedName("is_trial")
    public boolean isTrial;
    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("has_used_trial")
    public boolean hasUsedTrial;

    @SerializedName("expired_at")
    public String expiredAt;
    @SerializedName("expired_date")
    public String expiredDate;

    /**
     * The reads must follow writeToParcel exactly: one string, five booleans stored as bytes
     * (nonzero means true), one int, then the strings. A shift in order would put values into the
     * wrong fields.
     */
    public UserVO(Parcel in) {
        occupation = in.readString();
        isActive = in.readByte() != 0;
        isTrial = in.readByte() != 0;
        isPremium = in.readByte() != 0;
        hasUsedTrial = in.readByte() != 0;
        isInitial = in.readByte() != 0;
        gender = in.readInt();
        phone = in.readString();
        name = in.readString();
        mesId = in.readString();
        lastTransactionID = in.readString();
        address = in.readString();
        dob = in.readString();
        photoUrl = in.readString();
        displayName = in.readString();
        email = in.readString();
        expiredAt = in.readString();
        expiredDate = in.readString();
    }

    public UserVO() {
    }

    public static Creator<UserVO> getCREATOR() {
        return CREATOR;
    }

    /**
     * Builds a form-data body for a profile update. The photo part is present only when
     * profilePhoto is set.
     */
    public MultipartBody createRequestBody() {
        RequestBody requestBody = null;
        if (profilePhoto != null) {
            // The file is attached as image/png, whatever its real format.
            requestBody = RequestBody.create(
                    MediaType.parse("image/png"),
                    profilePhoto
            );
        }

        // display_name is filled from name, not from displayName, so both parts carry the same
        // value.
        MultipartBody.Builder multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mes_id", mesId)
                .addFormDataPart("display_name", name)
                .addFormDataPart("name", name)
                .addFormDataPart("email", email)
                .addFormDataPart("address", address)
                .addFormDataPart("occupation", occupation)
                .addFormDataPart("phone", phone)
                .addFormDataPart("gender", String.valueOf(gender))
                .addFormDataPart("date_of_birth", dob);

        if (requestBody != null) {
            // The part name and the file name are both "photo".
            multipart.addFormDataPart("photo", "photo", requestBody);
        }
        return multipart.build();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getGender() {
        return gender;
    }

    public String getLastTransactionID() {
        return lastTransactionID;
    }

    public String getMesId() {
        return mesId;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public PhotoListVO getPhotos() {
        return photos;
    }

    public File getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * Checks run in order and return false at the first failure. true means every check below
     * passed.
     */
    public boolean hasAllFieldFilled() {
        // name must be non-empty and pass AccountPresenter.isWithinLength with a limit of 40.
        if (this.name == null || this.name.equals("") ||
                !AccountPresenter.isWithinLength(this.name, 40))
            return false;

        // email must be non-empty, match Patterns.EMAIL_ADDRESS in full and pass the same 40
        // limit.
        if (this.email == null || this.email.equals("") ||
                !Patterns.EMAIL_ADDRESS.matcher(this.email).matches() ||
                !AccountPresenter.isWithinLength(this.email, 40))
            return false;

        // A photo counts if there is either a non-empty remote URL or a local file, so a fresh
        // pick with no URL yet still passes.
        if ((this.photoUrl == null || this.photoUrl.equals("")) && (this.profilePhoto == null)) {
            return false;
        }

        // address has the larger limit of 100.
        if (this.address == null || this.address.equals("") ||
                !AccountPresenter.isWithinLength(this.address, 100))
            return false;

        // occupation and dob are checked only for being non-empty, with no format or length test.
        if (this.occupation == null || this.occupation.equals(""))
            return false;

        // phone must match Patterns.PHONE as a whole string and pass the 40 limit.
        if (this.phone == null || this.phone.equals("") ||
                !Patterns.PHONE.matcher(this.phone).matches() ||
                !AccountPresenter.isWithinLength(this.phone, 40))
            return false;

        if (this.gender == -1)
            return false;

        if (this.dob == null || this.dob.equals(""))
            return false;

        return true;
    }

    public boolean hasUsedTrial() {
        return hasUsedTrial;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isInitial() {
        return isInitial;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasUsedTrial(boolean hasUsedTrial) {
        this.hasUsedTrial = hasUsedTrial;
    }

    public void setInitial(boolean initial) {
        isInitial = initial;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLastTransactionID(String lastTransactionID) {
        this.lastTransactionID = lastTransactionID;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    /**
     * Also sets displayName, so the two stay equal after an edit, matching what createRequestBody
     * sends.
     */
    public void setName(String name) {
        this.name = name;
        this.displayName = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotos(PhotoListVO photos) {
        this.photos = photos;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setProfilePhoto(File profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    @Override
    public String toString() {
        return "UserVO{" +
                "occupation='" + occupation + '\'' +
                ", isActive=" + isActive +
                ", gender=" + gender +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", mesId='" + mesId + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", profilePhoto=" + profilePhoto +
                ", displayName='" + displayName + '\'' +
                ", photos=" + photos +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", dob='" + dob + '\'' +
                ", lastTransactionID='" + lastTransactionID + '\'' +
                ", isInitial=" + isInitial +
                ", isTrial=" + isTrial +
                ", isPremium=" + isPremium +
                ", hasUsedTrial=" + hasUsedTrial +
                ", expiredAt='" + expiredAt + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                '}';
    }

    /**
     * Any new parcelled field must be added here and in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the UserVO(Parcel) constructor
        dest.writeString(occupation);
        // Each boolean takes one byte, 1 for true and 0 for false, which the constructor reads
        // back as "!= 0".
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isTrial ? 1 : 0));
        dest.writeByte((byte) (isPremium ? 1 : 0));
        dest.writeByte((byte) (hasUsedTrial ? 1 : 0));
        dest.writeByte((byte) (isInitial ? 1 : 0));
        dest.writeInt(gender);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(mesId);
        dest.writeString(lastTransactionID);
        dest.writeString(address);
        dest.writeString(dob);
        dest.writeString(photoUrl);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(expiredAt);
        dest.writeString(expiredDate);
    }
}
