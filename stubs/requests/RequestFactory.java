package requests;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONObject;

/** Stand-in for the Facebook SDK's request builder under an R8 name: a Graph API POST. */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static GraphRequest newPostRequest(AccessToken token, String path, JSONObject body, GraphRequest.Callback callback) {
        return GraphRequest.newPostRequest(token, path, body, callback);
    }
}
