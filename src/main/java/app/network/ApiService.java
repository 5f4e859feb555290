/*
 * Declares the app's backend calls as a Retrofit interface. Each method maps to a POST on a path
 * relative to the Retrofit base URL, sends the caller's token in the Authorization header, and
 * returns a Call that sends nothing until it is executed or enqueued. Most methods send
 * form-encoded fields, the five upload calls send multipart parts, and getSliders sends no body at
 * all. Responses are parsed into the named model classes by the converter of the Retrofit instance
 * that creates the service. Several list calls take an int page field, sent as its decimal text.
 */
package app.network;

import com.belriza.metrol.models.AboutUsResponseModel;
import com.belriza.metrol.models.BlockUnBlockStatusModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.CepResponseModel;
import com.belriza.metrol.models.ChatResponseModel;
import com.belriza.metrol.models.CityResponseModel;
import com.belriza.metrol.models.CommentsResponseModel;
import com.belriza.metrol.models.CopyResponseModel;
import com.belriza.metrol.models.ExplorePostResponseModel;
import com.belriza.metrol.models.FbResponseModel;
import com.belriza.metrol.models.ForgotResponseModel;
import com.belriza.metrol.models.GetAllChatResponseModel;
import com.belriza.metrol.models.GoogleRepsponseModel;
import com.belriza.metrol.models.LoginResponseModel;
import com.belriza.metrol.models.NotificationResponseModel;
import com.belriza.metrol.models.ProductListResponseModel;
import com.belriza.metrol.models.ProfileResponseModel;
import com.belriza.metrol.models.RegistrationModel;
import com.belriza.metrol.models.SliderModelResponseModel;
import com.belriza.metrol.models.StatusModel;
import com.belriza.metrol.models.WalletResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Instances come only from Retrofit.create. Every method needs its HTTP annotation and parameter
 * annotations, or Retrofit rejects the method when it builds the request.
 */
public interface ApiService {
    /**
     * With no body annotation and no parameters other than the header, this POST goes out with an
     * empty body, and the token is its only input.
     */
    @POST("slider/list")
    Call<SliderModelResponseModel> getSliders(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("location/list")
    Call<CityResponseModel> getCities(@Header("Authorization") String token, @Field("page") int page);

    /**
     * Field names differ per endpoint, for example user_id here and u_id in most other calls. A
     * new method must copy the name its own path uses, not the name from a neighbouring method.
     */
    @FormUrlEncoded
    @POST("settings/notification-list")
    Call<NotificationResponseModel> getNotifications(@Header("Authorization") String token, @Field("page") int page, @Field("user_id") String userId);

    /**
     * Each named part is a RequestBody the caller builds with its own media type. The unnamed
     * files array adds one MultipartBody.Part per element, and each element must carry its own
     * form name and filename. Arguments bind by position, so two RequestBody values swapped in a
     * call still compile but are sent under each other's names.
     */
    @Multipart
    @POST("ads/add")
    Call<StatusModel> addAd(
        @Header("Authorization") String token,
        @Part("am_cat_id") RequestBody am_cat_id,
        @Part("am_u_id") RequestBody am_u_id,
        @Part("am_title") RequestBody am_title,
        @Part("am_price") RequestBody am_price,
        @Part("am_type") RequestBody am_type,
        @Part("am_description") RequestBody am_description,
        @Part("am_author") RequestBody am_author,
        @Part("am_author_type") RequestBody am_author_type,
        @Part("am_quality") RequestBody am_quality,
        @Part("am_marked") RequestBody am_marked,
        @Part("am_pages") RequestBody am_pages,
        @Part("am_tearwear") RequestBody am_tearwear,
        @Part MultipartBody.Part[] files,
        @Part("type") RequestBody type,
        @Part("am_assignment_request") RequestBody am_assignment_request,
        @Part("am_topic_name") RequestBody am_topic_name,
        @Part("am_no_of_page") RequestBody am_no_of_page,
        @Part("am_no_of_diagram") RequestBody am_no_of_diagram,
        @Part("am_duration") RequestBody am_duration,
        @Part("am_content_be_provide") RequestBody am_content_be_provide
    );

    /**
     * Posts to the same ads/add path as addAd. The only difference in the request is the extra
     * am_id part, placed after type, so a caller written for one method cannot pass its arguments
     * unchanged to the other.
     */
    @Multipart
    @POST("ads/add")
    Call<StatusModel> updateAd(
        @Header("Authorization") String token,
        @Part("am_cat_id") RequestBody am_cat_id,
        @Part("am_u_id") RequestBody am_u_id,
        @Part("am_title") RequestBody am_title,
        @Part("am_price") RequestBody am_price,
        @Part("am_type") RequestBody am_type,
        @Part("am_description") RequestBody am_description,
        @Part("am_author") RequestBody am_author,
        @Part("am_author_type") RequestBody am_author_type,
        @Part("am_quality") RequestBody am_quality,
        @Part("am_marked") RequestBody am_marked,
        @Part("am_pages") RequestBody am_pages,
        @Part("am_tearwear") RequestBody am_tearwear,
        @Part MultipartBody.Part[] files,
        @Part("type") RequestBody type,
        @Part("am_id") RequestBody am_id,
        @Part("am_assignment_request") RequestBody am_assignment_request,
        @Part("am_topic_name") RequestBody am_topic_name,
        @Part("am_no_of_page") RequestBody am_no_of_page,
        @Part("am_no_of_diagram") RequestBody am_no_of_diagram,
        @Part("am_duration") RequestBody am_duration,
        @Part("am_content_be_provide") RequestBody am_content_be_provide
    );

    /**
     * The profile image is a single unnamed MultipartBody.Part, unlike the arrays used by the ad,
     * chat and post uploads, so it must carry its own part name and filename.
     */
    @Multipart
    @POST("user/registration")
    Call<RegistrationModel> registerUser(
        @Header("Authorization") String token,
        @Part("u_id") RequestBody u_id,
        @Part("u_username") RequestBody u_username,
        @Part("u_email") RequestBody u_email,
        @Part("u_phone") RequestBody u_phone,
        @Part MultipartBody.Part file,
        @Part("u_gender") RequestBody u_gender,
        @Part("u_password") RequestBody u_password,
        @Part("u_age") RequestBody u_age,
        @Part("u_city") RequestBody u_city,
        @Part("u_google_link") RequestBody u_google_link,
        @Part("u_facebook_link") RequestBody u_facebook_link,
        @Part("u_number_in_ads") RequestBody u_number_in_ads
    );

    /**
     * Sends the message fields and any attachment parts in one multipart request. The sender,
     * receiver and related ids all travel as text parts.
     */
    @Multipart
    @POST("chat/add")
    Call<StatusModel> addChatMessage(
        @Header("Authorization") String token,
        @Part("cm_sender_id") RequestBody cm_sender_id,
        @Part("cm_receiver_id") RequestBody cm_receiver_id,
        @Part("cm_message") RequestBody cm_message,
        @Part("cm_message_type") RequestBody cm_message_type,
        @Part MultipartBody.Part[] files,
        @Part("cm_related_id") RequestBody cm_related_id,
        @Part("cm_sender_name") RequestBody cm_sender_name
    );

    @Multipart
    @POST("post/add")
    Call<StatusModel> addPost(
        @Header("Authorization") String token,
        @Part("p_u_id") RequestBody p_u_id,
        @Part("p_text") RequestBody p_text,
        @Part MultipartBody.Part[] files
    );

    @FormUrlEncoded
    @POST("user/email-verification")
    Call<ForgotResponseModel> verifyEmail(@Header("Authorization") String token, @Field("email") String email);

    @FormUrlEncoded
    @POST("favourite/list")
    Call<ProductListResponseModel> getFavourites(@Header("Authorization") String token, @Field("u_id") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("chat/list")
    Call<GetAllChatResponseModel> getChatList(@Header("Authorization") String token, @Field("u_id") String userId, @Field("page") int page, @Field("type") String type);

    @FormUrlEncoded
    @POST("post/like")
    Call<StatusModel> likePost(@Header("Authorization") String token, @Field("lk_u_id") String userId, @Field("lk_related_id") String postId);

    @FormUrlEncoded
    @POST("ads/search")
    Call<ProductListResponseModel> getAdsBySearch(@Header("Authorization") String token, @Field("search") String query, @Field("u_id") String userId, @Field("page") int page);

    /**
     * The credentials and fcm_token travel as form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponseModel> loginUser(@Header("Authorization") String token, @Field("email") String email, @Field("password") String password, @Field("fcm_token") String fcmToken);

    @FormUrlEncoded
    @POST("cep/list")
    Call<CepResponseModel> getCepList(@Header("Authorization") String token, @Field("u_id") String userId, @Field("cep_cat_id") String catId, @Field("cep_city") String city, @Field("page") int page, @Field("search") String search);

    @FormUrlEncoded
    @POST("contact/add")
    Call<StatusModel> addContact(@Header("Authorization") String token, @Field("co_u_id") String userId, @Field("co_email") String email, @Field("co_subject") String subject, @Field("co_message") String message);

    /**
     * A null lastMessageId or firstMessageId is left out of the form entirely, because Retrofit
     * skips null field values rather than sending them empty.
     */
    @FormUrlEncoded
    @POST("chat/get-chat")
    Call<ChatResponseModel> getChat(@Header("Authorization") String token, @Field("cm_sender_id") String senderId, @Field("cm_receiver_id") String receiverId, @Field("cm_related_id") String relatedId, @Field("last_message_id") String lastMessageId, @Field("first_message_id") String firstMessageId);

    /**
     * The amount and all ids are strings and are sent exactly as given, so the caller controls the
     * number format, for example "10.50".
     */
    @FormUrlEncoded
    @POST("transactions/send-amount")
    Call<StatusModel> sendAmount(@Header("Authorization") String token, @Field("t_amount") String amount, @Field("t_u_id") String userId, @Field("t_am_id") String adId, @Field("t_related_u_id") String relatedUserId, @Field("t_u_name") String userName, @Field("t_am_title") String adTitle);

    /**
     * A list bound to a field named with [] sends one uc_cep_id[] pair per element, in list order.
     * For example, ids [a, b] give two pairs, and an empty list gives none.
     */
    @FormUrlEncoded
    @POST("cep/user-select-cep")
    Call<StatusModel> selectCep(@Header("Authorization") String token, @Field("uc_cep_id[]") ArrayList<String> cepIds, @Field("uc_u_id") String userId, @Field("parent_id") String parentId, @Field("new_api_call") String newApiCall);

    /**
     * Same path as selectCep, plus one remove_uc_cep_id[] pair per element of removeCepIds. For
     * example, [a, b] and [c] send two uc_cep_id[] pairs and one remove_uc_cep_id[] pair.
     */
    @FormUrlEncoded
    @POST("cep/user-select-cep")
    Call<StatusModel> selectCepWithRemoval(@Header("Authorization") String token, @Field("uc_cep_id[]") ArrayList<String> cepIds, @Field("remove_uc_cep_id[]") ArrayList<String> removeCepIds, @Field("uc_u_id") String userId, @Field("parent_id") String parentId, @Field("new_api_call") String newApiCall);

    /**
     * id[] repeats once per element of adIds, so a batch of ads goes out in one request along with
     * a single status and user id.
     */
    @FormUrlEncoded
    @POST("ads/delete-post")
    Call<StatusModel> deleteAds(@Header("Authorization") String token, @Field("id[]") List<String> adIds, @Field("status") String status, @Field("u_id") String userId);

    /**
     * getAboutUs and getPrivacyPolicy share AboutUsResponseModel and the same page field, and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("settings/about-us")
    Call<AboutUsResponseModel> getAboutUs(@Header("Authorization") String token, @Field("page") int page);

    /**
     * Sends only the email, like verifyEmail, and both parse into ForgotResponseModel.
     */
    @FormUrlEncoded
    @POST("user/forgot-pwd")
    Call<ForgotResponseModel> forgotPassword(@Header("Authorization") String token, @Field("email") String email);

    @FormUrlEncoded
    @POST("post/get-comment")
    Call<CommentsResponseModel> getComments(@Header("Authorization") String token, @Field("p_parent_id") String parentId, @Field("page") int page);

    /**
     * ProductListResponseModel parses this call as well as the search, favourite, suggested, user,
     * same-user and detail responses, so a change to that model affects all seven calls.
     */
    @FormUrlEncoded
    @POST("ads/list")
    Call<ProductListResponseModel> getAds(@Header("Authorization") String token, @Field("cat_id") String catId, @Field("page") int page, @Field("u_id") String userId);

    @FormUrlEncoded
    @POST("user/block-action")
    Call<StatusModel> blockUser(@Header("Authorization") String token, @Field("block_user_id") String blockUserId, @Field("block_from_user_id") String blockFromUserId);

    @FormUrlEncoded
    @POST("post/add-comment")
    Call<StatusModel> addComment(@Header("Authorization") String token, @Field("p_u_id") String userId, @Field("p_parent_id") String postId, @Field("p_comment_text") String commentText);

    /**
     * Identifies the receiver by phone and name instead of by ad and related user ids, on a
     * separate path from sendAmount.
     */
    @FormUrlEncoded
    @POST("transactions/send-amount-phone")
    Call<StatusModel> sendAmountByPhone(@Header("Authorization") String token, @Field("t_amount") String amount, @Field("t_u_id") String userId, @Field("u_phone") String receiverPhone, @Field("t_u_name") String receiverName);

    /**
     * Sends the same fields as loginWithGoogle except u_fb_id in place of u_google_id, and parses
     * into its own FbResponseModel.
     */
    @FormUrlEncoded
    @POST("user/fb-login")
    Call<FbResponseModel> loginWithFacebook(@Header("Authorization") String token, @Field("u_username") String userName, @Field("u_email") String email, @Field("u_fb_id") String fbId, @Field("u_image") String avatarUrl, @Field("fcm_token") String fcmToken);

    /**
     * Same request shape as deleteAds, with one id[] pair per post id, on the post path.
     */
    @FormUrlEncoded
    @POST("post/delete-post")
    Call<StatusModel> deletePost(@Header("Authorization") String token, @Field("id[]") List<String> postIds, @Field("status") String status, @Field("u_id") String userId);

    @FormUrlEncoded
    @POST("settings/privacy-policy")
    Call<AboutUsResponseModel> getPrivacyPolicy(@Header("Authorization") String token, @Field("page") int page);

    /**
     * Sends only the user id, with no page field, unlike getAds and getUserAds.
     */
    @FormUrlEncoded
    @POST("ads/suggested-ads")
    Call<ProductListResponseModel> getSuggestedAds(@Header("Authorization") String token, @Field("u_id") String userId);

    @FormUrlEncoded
    @POST("transactions/list")
    Call<WalletResponseModel> getTransactions(@Header("Authorization") String token, @Field("u_id") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("ads/copy-ads")
    Call<CopyResponseModel> copyAd(@Header("Authorization") String token, @Field("u_id") String userId, @Field("am_id") String adId);

    @FormUrlEncoded
    @POST("favourite/add")
    Call<StatusModel> addFavourite(@Header("Authorization") String token, @Field("fav_u_id") String userId, @Field("fav_related_id") String relatedId, @Field("fav_type") String type);

    @FormUrlEncoded
    @POST("user/google-login")
    Call<GoogleRepsponseModel> loginWithGoogle(@Header("Authorization") String token, @Field("u_username") String userName, @Field("u_email") String email, @Field("u_google_id") String googleId, @Field("u_image") String avatarUrl, @Field("fcm_token") String fcmToken);

    @FormUrlEncoded
    @POST("user/profile")
    Call<ProfileResponseModel> getProfile(@Header("Authorization") String token, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("ads/user-ads")
    Call<ProductListResponseModel> getUserAds(@Header("Authorization") String token, @Field("u_id") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("ads/counter")
    Call<StatusModel> countAdView(@Header("Authorization") String token, @Field("am_id") String adId, @Field("u_id") String userId);

    /**
     * authorId goes out as am_u_id and userId as u_id. Both are strings, so swapped arguments
     * compile but send the wrong ids.
     */
    @FormUrlEncoded
    @POST("ads/same-user")
    Call<ProductListResponseModel> getAdsBySameUser(@Header("Authorization") String token, @Field("am_id") String adId, @Field("am_u_id") String authorId, @Field("u_id") String userId);

    @FormUrlEncoded
    @POST("post/list")
    Call<ExplorePostResponseModel> getPosts(@Header("Authorization") String token, @Field("u_id") String userId, @Field("page") int page);

    /**
     * Takes the same two fields in the same order as blockUser but parses into
     * BlockUnBlockStatusModel instead of StatusModel.
     */
    @FormUrlEncoded
    @POST("user/block-user-status")
    Call<BlockUnBlockStatusModel> getBlockStatus(@Header("Authorization") String token, @Field("block_user_id") String blockUserId, @Field("block_from_user_id") String blockFromUserId);

    @FormUrlEncoded
    @POST("user/verification")
    Call<StatusModel> verifyUser(@Header("Authorization") String token, @Field("u_id") String userId, @Field("type") String verificationType);

    /**
     * Returns GoogleRepsponseModel, the same result type as loginWithGoogle, so a change to that
     * model affects both calls.
     */
    @FormUrlEncoded
    @POST("user/check_user_login")
    Call<GoogleRepsponseModel> checkUserLogin(@Header("Authorization") String token, @Field("u_id") String userId, @Field("fcm_token") String fcmToken);

    /**
     * The field named id carries the ad id, sent together with the image's file_name.
     */
    @FormUrlEncoded
    @POST("ads/image-delete")
    Call<StatusModel> deleteAdImage(@Header("Authorization") String token, @Field("id") String adId, @Field("file_name") String fileName);

    @FormUrlEncoded
    @POST("ads/details")
    Call<ProductListResponseModel> getAdDetails(@Header("Authorization") String token, @Field("u_id") String userId, @Field("am_id") String adId);

    /**
     * Both fields are strings. A null catId or type is dropped from the form rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("category/list")
    Call<CategoryResponseModel> getCategories(@Header("Authorization") String token, @Field("cat_id") String catId, @Field("cat_type") String type);
}
