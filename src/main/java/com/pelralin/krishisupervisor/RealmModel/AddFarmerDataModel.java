/*
 * Holds one farmer's registration record as a Realm-persisted object: identity and family details,
 * address, education, crop, land holdings, memberships and income, tagged with block and financial
 * year IDs. A record is filled either all at once through the full constructor, or one field at a
 * time through the setters after the no-arg constructor, and is read back through the matching
 * getters. No method checks or converts what it receives; the constructor and every setter copy
 * the value straight into its field. Realm keys stored records on the id field, so each saved
 * record needs a distinct id.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AddFarmerDataModel extends RealmObject {
    /**
     * Realm primary key: saving a second record whose id is already stored makes copyToRealm fail,
     * while copyToRealmOrUpdate overwrites the stored one. A record built with the no-arg
     * constructor keeps id 0 until setId is called, so two such records collide on 0.
     */
    @PrimaryKey
    private int id;
    private int farmerTypeID;
    private int farmerIDNo;
    private int blockID;
    private String fullName;
    private String fatherName;
    private String motherName;
    private String spouseName;
    private String mobileNo;
    /**
     * Stored as free text with no date parsing, so sorting or querying on this field compares
     * characters, not calendar order.
     */
    private String dateOfBirth;
    private String nidNo;
    private String farmerBRN;
    private String gender;
    //farmer card no
    private String farmerCardNo;
    // family no
    private int familyNo;
    // smart phone availability
    private int smartPhoneAvailability;
    //farmer address
    private String addressVillage;
    private String addressArea;

    /**
     * Kept as text, unlike the other ID fields, so comparing it against numeric IDs needs parsing
     * first.
     */
    private String cropID;
    private String landCultivated;
    private int educationDegreeID;
    //farmer land
    private int farmerTotalLand;
    private float farmerOwnLand;
    private float farmerLeaseLand;
    private float farmerSubleaseLand;
    private int farmerCultivableLand;
    //organization as member
    private String farmerOrganization;
    private String farmerTraining;
    //other income
    private String farmerOtherIncome;
    private int financialYearID;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records back;
     * every field starts at 0, 0f or null.
     */
    public AddFarmerDataModel() {
    }

    /**
     * Arguments are taken by position in field order, and many neighbouring parameters share a
     * type (runs of String, int and float), so swapping two of them still compiles and silently
     * stores values in the wrong fields. Null strings are accepted as given.
     */
    public AddFarmerDataModel(int id, int farmerTypeID, int farmerIDNo, int blockID, String fullName
            , String fatherName, String motherName, String spouseName, String mobileNo, String dateOfBirth
            , String nidNo, String farmerBRN, String gender, String farmerCardNo, int
                                      familyNo, int smartPhoneAvailability, String addressVillage
            , String addressArea, String cropID, String landCultivated, int educationDegreeID, int
            farmerTotalLand, float farmerOwnLand, float farmerLeaseLand, float farmerSubleaseLand, int
            farmerCultivableLand, String farmerOrganization, String farmerTraining, String farmerOtherIncome, int financialYearID) {
        this.id = id;
        this.farmerTypeID = farmerTypeID;
        this.farmerIDNo = farmerIDNo;
        this.blockID = blockID;
        this.fullName = fullName;
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.spouseName = spouseName;
        this.mobileNo = mobileNo;
        this.dateOfBirth = dateOfBirth;
        this.nidNo = nidNo;
        this.farmerBRN = farmerBRN;
        this.gender = gender;
        this.farmerCardNo = farmerCardNo;
        this.familyNo = familyNo;
        this.smartPhoneAvailability = smartPhoneAvailability;
        this.addressVillage = addressVillage;
        this.addressArea = addressArea;
        this.cropID = cropID;
        this.landCultivated = landCultivated;
        this.educationDegreeID = educationDegreeID;
        this.farmerTotalLand = farmerTotalLand;
        this.farmerOwnLand = farmerOwnLand;
        this.farmerLeaseLand = farmerLeaseLand;
        this.farmerSubleaseLand = farmerSubleaseLand;
        this.farmerCultivableLand = farmerCultivableLand;
        this.farmerOrganization = farmerOrganization;
        this.farmerTraining = farmerTraining;
        this.farmerOtherIncome = farmerOtherIncome;
        this.financialYearID = financialYearID;
    }

    /**
     * On a record managed by Realm, the generated proxy routes these getters and setters to the
     * stored data, and any setter call must run inside a write transaction.
     */
    public int getId() {
        return id;
    }

    /**
     * Realm does not allow the primary key of a managed record to change, so this setter only
     * works on unmanaged objects before they are first saved; calling it afterwards makes Realm
     * throw.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getFarmerTypeID() {
        return farmerTypeID;
    }

    public void setFarmerTypeID(int farmerTypeID) {
        this.farmerTypeID = farmerTypeID;
    }

    public int getFarmerIDNo() {
        return farmerIDNo;
    }

    public void setFarmerIDNo(int farmerIDNo) {
        this.farmerIDNo = farmerIDNo;
    }

    public int getBlockID() {
        return blockID;
    }

    public void setBlockID(int blockID) {
        this.blockID = blockID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    /**
     * Kept as text, so leading zeros and a plus sign survive; no format check is made.
     */
    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getNidNo() {
        return nidNo;
    }

    public void setNidNo(String nidNo) {
        this.nidNo = nidNo;
    }

    public String getFarmerBRN() {
        return farmerBRN;
    }

    public void setFarmerBRN(String farmerBRN) {
        this.farmerBRN = farmerBRN;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFarmerCardNo() {
        return farmerCardNo;
    }

    public void setFarmerCardNo(String farmerCardNo) {
        this.farmerCardNo = farmerCardNo;
    }

    public int getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(int familyNo) {
        this.familyNo = familyNo;
    }

    public int getSmartPhoneAvailability() {
        return smartPhoneAvailability;
    }

    public void setSmartPhoneAvailability(int smartPhoneAvailability) {
        this.smartPhoneAvailability = smartPhoneAvailability;
    }

    public String getAddressVillage() {
        return addressVillage;
    }

    public void setAddressVillage(String addressVillage) {
        this.addressVillage = addressVillage;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getCropID() {
        return cropID;
    }

    public void setCropID(String cropID) {
        this.cropID = cropID;
    }

    public String getLandCultivated() {
        return landCultivated;
    }

    public void setLandCultivated(String landCultivated) {
        this.landCultivated = landCultivated;
    }

    public int getEducationDegreeID() {
        return educationDegreeID;
    }

    public void setEducationDegreeID(int educationDegreeID) {
        this.educationDegreeID = educationDegreeID;
    }

    public int getFarmerTotalLand() {
        return farmerTotalLand;
    }

    public void setFarmerTotalLand(int farmerTotalLand) {
        this.farmerTotalLand = farmerTotalLand;
    }

    public float getFarmerOwnLand() {
        return farmerOwnLand;
    }

    /**
     * Float storage keeps the nearest binary value, so a figure like 0.1 is not exact, and the sum
     * of own, lease and sublease land can differ slightly from the decimal sum.
     */
    public void setFarmerOwnLand(float farmerOwnLand) {
        this.farmerOwnLand = farmerOwnLand;
    }

    public float getFarmerLeaseLand() {
        return farmerLeaseLand;
    }

    public void setFarmerLeaseLand(float farmerLeaseLand) {
        this.farmerLeaseLand = farmerLeaseLand;
    }

    public float getFarmerSubleaseLand() {
        return farmerSubleaseLand;
    }

    public void setFarmerSubleaseLand(float farmerSubleaseLand) {
        this.farmerSubleaseLand = farmerSubleaseLand;
    }

    public int getFarmerCultivableLand() {
        return farmerCultivableLand;
    }

    public void setFarmerCultivableLand(int farmerCultivableLand) {
        this.farmerCultivableLand = farmerCultivableLand;
    }

    public String getFarmerOrganization() {
        return farmerOrganization;
    }

    public void setFarmerOrganization(String farmerOrganization) {
        this.farmerOrganization = farmerOrganization;
    }

    public String getFarmerTraining() {
        return farmerTraining;
    }

    public void setFarmerTraining(String farmerTraining) {
        this.farmerTraining = farmerTraining;
    }

    public String getFarmerOtherIncome() {
        return farmerOtherIncome;
    }

    public void setFarmerOtherIncome(String farmerOtherIncome) {
        this.farmerOtherIncome = farmerOtherIncome;
    }

    public int getFinancialYearID() {
        return financialYearID;
    }

    public void setFinancialYearID(int financialYearID) {
        this.financialYearID = financialYearID;
    }
}
