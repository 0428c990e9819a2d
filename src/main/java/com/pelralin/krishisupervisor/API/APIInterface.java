/*
 * Declares the Retrofit endpoints the app calls: a form-encoded login, supervisor dashboard and
 * farmer-list lookups, reference lists (education degrees, organizations, trainings, farmer types,
 * crops, crop categories, seasons, financial years), an NID existence check, an NID detail lookup
 * and multipart farmer registration. Each method only describes a request, and the returned Call
 * sends nothing until it is executed or enqueued. The response body is converted into the named
 * Pojo. Every endpoint except doLogin and getNIDDetail takes the Authorization value as a plain
 * string sent unchanged, so the caller supplies any scheme prefix, and all paths are relative to
 * the Retrofit base URL.
 */
package com.pelralin.krishisupervisor.API;

import com.pelralin.krishisupervisor.Pojo.AddFarmerPojo;
import com.pelralin.krishisupervisor.Pojo.CheckNIDExistPojo;
import com.pelralin.krishisupervisor.Pojo.GetCropCategoryPojo;
import com.pelralin.krishisupervisor.Pojo.GetCropListPojo;
import com.pelralin.krishisupervisor.Pojo.GetDashboardDataPojo;
import com.pelralin.krishisupervisor.Pojo.GetEducationDegreePojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerOrganizationPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTrainingPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTypePojo;
import com.pelralin.krishisupervisor.Pojo.GetFinancialYearPojo;
import com.pelralin.krishisupervisor.Pojo.GetSeasonListPojo;
import com.pelralin.krishisupervisor.Pojo.GetTodaysAddedFarmerListPojo;
import com.pelralin.krishisupervisor.Pojo.LoginPojo;
import com.pelralin.krishisupervisor.Pojo.NIDPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implemented at runtime through Retrofit.create. Each method call yields a new, independent Call,
 * and a single Call can be executed or enqueued only once; clone it to repeat the request.
 */
public interface APIInterface {

    /**
     * Sends mobile and password as application/x-www-form-urlencoded body fields rather than query
     * parameters, so neither appears in the URL. A null field value is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginPojo> doLogin(@Field("mobile") String mobile,
                            @Field("password") String password);

    /**
     * Sends block_id as a query parameter after the trailing-slash path. A null blockId drops the
     * parameter instead of sending an empty value.
     */
    @GET("api/supervisor/dashboard/")
    Call<GetDashboardDataPojo> getDashboardData(@Header("Authorization") String authorization,
                                                @Query("block_id") String blockId);

    /**
     * Registers a farmer as a multipart request, where each named RequestBody becomes a form part
     * with that name. The unnamed photo part must carry its own name and filename, as a
     * MultipartBody.Part built with createFormData does. A call with 30 arguments resolves to this
     * overload.
     */
    @Multipart
    @POST("api/supervisor/addFarmer")
    Call<AddFarmerPojo> addFarmer(@Header("Authorization") String authorization,
                                  @Part("block_id") RequestBody blockId,
                                  @Part("full_name") RequestBody fullName,
                                  @Part("farmer_type_id") RequestBody farmerTypeId,
                                  @Part("nid_no") RequestBody nidNo,
                                  @Part("mobile") RequestBody mobile,
                                  @Part("date_of_birth") RequestBody dateOfBirth,
                                  @Part("family_no") RequestBody familyNo,
                                  @Part("smart_phone_availability") RequestBody smartPhoneAvailability,
                                  @Part("farmer_card_no") RequestBody farmerCardNo,
                                  @Part("address_village") RequestBody addressVillage,
                                  @Part("address_area") RequestBody addressArea,
                                  @Part("education_degree_id") RequestBody educationDegreeId,
                                  @Part("farmer_total_land") RequestBody farmerTotalLand,
                                  @Part("farmer_cultivable_land") RequestBody farmerCultivableLand,
                                  @Part("farmer_own_land") RequestBody farmerOwnLand,
                                  @Part("farmer_lease_land") RequestBody farmerLeaseLand,
                                  @Part("farmer_sublease_land") RequestBody farmerSubleaseLand,
                                  @Part("farmer_other_income") RequestBody farmerOtherIncome,
                                  @Part("gender") RequestBody gender,
                                  @Part("crop_id") RequestBody cropId,
                                  @Part("land_cultivated") RequestBody landCultivated,
                                  @Part("farmer_organization") RequestBody farmerOrganization,
                                  @Part("farmer_training") RequestBody farmerTraining,
                                  @Part("father_name") RequestBody fatherName,
                                  @Part("mother_name") RequestBody motherName,
                                  @Part("spouse_name") RequestBody spouseName,
                                  @Part("nid_is_verified") RequestBody nidIsVerified,
                                  @Part("financial_year_id") RequestBody financialYearId,
                                  @Part MultipartBody.Part photo);

    /**
     * Same path and the same 28 named parts, plus a second file part, photo_nid, for 31 arguments;
     * Java overload resolution picks it by that count. Like photo, the part name sent comes from
     * the MultipartBody.Part itself, not from the parameter name.
     */
    @Multipart
    @POST("api/supervisor/addFarmer")
    Call<AddFarmerPojo> addFarmer(@Header("Authorization") String authorization,
                                  @Part("block_id") RequestBody blockId,
                                  @Part("full_name") RequestBody fullName,
                                  @Part("farmer_type_id") RequestBody farmerTypeId,
                                  @Part("nid_no") RequestBody nidNo,
                                  @Part("mobile") RequestBody mobile,
                                  @Part("date_of_birth") RequestBody dateOfBirth,
                                  @Part("family_no") RequestBody familyNo,
                                  @Part("smart_phone_availability") RequestBody smartPhoneAvailability,
                                  @Part("farmer_card_no") RequestBody farmerCardNo,
                                  @Part("address_village") RequestBody addressVillage,
                                  @Part("address_area") RequestBody addressArea,
                                  @Part("education_degree_id") RequestBody educationDegreeId,
                                  @Part("farmer_total_land") RequestBody farmerTotalLand,
                                  @Part("farmer_cultivable_land") RequestBody farmerCultivableLand,
                                  @Part("farmer_own_land") RequestBody farmerOwnLand,
                                  @Part("farmer_lease_land") RequestBody farmerLeaseLand,
                                  @Part("farmer_sublease_land") RequestBody farmerSubleaseLand,
                                  @Part("farmer_other_income") RequestBody farmerOtherIncome,
                                  @Part("gender") RequestBody gender,
                                  @Part("crop_id") RequestBody cropId,
                                  @Part("land_cultivated") RequestBody landCultivated,
                                  @Part("farmer_organization") RequestBody farmerOrganization,
                                  @Part("farmer_training") RequestBody farmerTraining,
                                  @Part("father_name") RequestBody fatherName,
                                  @Part("mother_name") RequestBody motherName,
                                  @Part("spouse_name") RequestBody spouseName,
                                  @Part("nid_is_verified") RequestBody nidIsVerified,
                                  @Part("financial_year_id") RequestBody financialYearId,
                                  @Part MultipartBody.Part photo,
                                  @Part MultipartBody.Part photo_nid);

    /**
     * Takes the same 30 arguments in the same order and posts to the same path as the single-photo
     * addFarmer. Only the method name differs, so either one sends an identical request shape.
     */
    @Multipart
    @POST("api/supervisor/addFarmer")
    Call<AddFarmerPojo> addFarmerWithoutNID(@Header("Authorization") String authorization,
                                            @Part("block_id") RequestBody blockId,
                                            @Part("full_name") RequestBody fullName,
                                            @Part("farmer_type_id") RequestBody farmerTypeId,
                                            @Part("nid_no") RequestBody nidNo,
                                            @Part("mobile") RequestBody mobile,
                                            @Part("date_of_birth") RequestBody dateOfBirth,
                                            @Part("family_no") RequestBody familyNo,
                                            @Part("smart_phone_availability") RequestBody smartPhoneAvailability,
                                            @Part("farmer_card_no") RequestBody farmerCardNo,
                                            @Part("address_village") RequestBody addressVillage,
                                            @Part("address_area") RequestBody addressArea,
                                            @Part("education_degree_id") RequestBody educationDegreeId,
                                            @Part("farmer_total_land") RequestBody farmerTotalLand,
                                            @Part("farmer_cultivable_land") RequestBody farmerCultivableLand,
                                            @Part("farmer_own_land") RequestBody farmerOwnLand,
                                            @Part("farmer_lease_land") RequestBody farmerLeaseLand,
                                            @Part("farmer_sublease_land") RequestBody farmerSubleaseLand,
                                            @Part("farmer_other_income") RequestBody farmerOtherIncome,
                                            @Part("gender") RequestBody gender,
                                            @Part("crop_id") RequestBody cropId,
                                            @Part("land_cultivated") RequestBody landCultivated,
                                            @Part("farmer_organization") RequestBody farmerOrganization,
                                            @Part("farmer_training") RequestBody farmerTraining,
                                            @Part("father_name") RequestBody fatherName,
                                            @Part("mother_name") RequestBody motherName,
                                            @Part("spouse_name") RequestBody spouseName,
                                            @Part("nid_is_verified") RequestBody nidIsVerified,
                                            @Part("financial_year_id") RequestBody financialYearId,
                                            @Part MultipartBody.Part photo);

    /**
     * Takes only the header, and the whole degree list comes back in one GetEducationDegreePojo.
     */
    @GET("api/farmer/getEducationDegrees")
    Call<GetEducationDegreePojo> getEducationDegree(@Header("Authorization") String authorization);

    /**
     * Organizations are filtered by block_id, while trainings below are filtered by upazila_id, so
     * callers need both ids at hand.
     */
    @GET("api/farmer/getOrganizations/")
    Call<GetFarmerOrganizationPojo> getFarmerOrganization(@Header("Authorization") String authorization,
                                                          @Query("block_id") String blockId);

    @GET("api/farmer/getTrainings/")
    Call<GetFarmerTrainingPojo> getFarmerTraining(@Header("Authorization") String authorization,
                                                  @Query("upazila_id") String upazilaId);

    /**
     * Header-only list requests like getEducationDegree; none of these three takes a filter.
     */
    @GET("api/farmer/getTypes")
    Call<GetFarmerTypePojo> getFarmerType(@Header("Authorization") String authorization);

    @GET("api/crops")
    Call<GetCropListPojo> getCropList(@Header("Authorization") String authorization);

    @GET("api/crops/getFinancialYears")
    Call<GetFinancialYearPojo> getFinancialYears(@Header("Authorization") String authorization);

    /**
     * Sends nid_no as a query parameter to the supervisor checkNid path, and the answer is
     * whatever CheckNIDExistPojo maps from the body.
     */
    @GET("api/supervisor/checkNid/")
    Call<CheckNIDExistPojo> checkNIDExist(@Header("Authorization") String authorization,
                                          @Query("nid_no") String nid_no);

    @GET("api/crops/categories")
    Call<GetCropCategoryPojo> getCropCategories(@Header("Authorization") String authorization);

    @GET("api/crops/seasons")
    Call<GetSeasonListPojo> getCropSeason(@Header("Authorization") String authorization);

    /**
     * Both block_id and created_date go as query parameters. The date string is sent exactly as
     * given, so its format must match what the server parses.
     */
    @GET("api/supervisor/farmers/")
    Call<GetTodaysAddedFarmerListPojo> getTodaysAddedFarmerList(@Header("Authorization") String authorization,
                                                                @Query("block_id") String blockId,
                                                                @Query("created_date") String created_date);

    /**
     * class_id is substituted into the path from an int, so it can never be null and is sent as
     * its decimal text. The body is read as GetEducationDegreePojo.
     */
    @GET("api/getSectionList/{class_id}")
    Call<GetEducationDegreePojo> getSectionList(@Header("Authorization") String authorization,
                                                @Path("class_id") int classID);

    /**
     * The only call besides login with no Authorization header, and its path lacks the api/ prefix
     * the others share. nid and dob go as query parameters.
     */
    @GET("nidcheck/")
    Call<NIDPojo> getNIDDetail(@Query("nid") String nid,
                               @Query("dob") String dob);

}
