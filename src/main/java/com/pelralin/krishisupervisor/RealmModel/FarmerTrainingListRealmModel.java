/*
 * Realm record for one farmer training: id, subject, start and finish dates as text, participant
 * count, materials and location names, all set in one call by the full constructor. Only id and
 * subject have getters, so the other fields are written but not read through this class.
 */
package com.pelralin.krishisupervisor.RealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A farmer training of the user's upazila as cached in Realm, keyed by the server's id.
 */
public class FarmerTrainingListRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String subject;
    private String startDate;
    private String finishDate;
    /**
     * Integer, so a null participant count from the server can be kept as null.
     */
    private Integer totalParticipant;
    private String trainingMaterials;
    private String divisionName;
    private String districtName;
    private String upazilaName;

    /**
     * Realm needs this no-argument constructor to create managed objects.
     */
    public FarmerTrainingListRealmModel() {
    }

    public FarmerTrainingListRealmModel(int id, String subject, String startDate, String finishDate,
                                        Integer totalParticipant, String trainingMaterials,
                                        String divisionName, String districtName, String upazilaName) {
        this.id = id;
        this.subject = subject;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.totalParticipant = totalParticipant;
        this.trainingMaterials = trainingMaterials;
        this.divisionName = divisionName;
        this.districtName = districtName;
        this.upazilaName = upazilaName;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
