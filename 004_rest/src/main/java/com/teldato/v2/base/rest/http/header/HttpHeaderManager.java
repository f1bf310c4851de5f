/*
 * Validates the client-supplied x-mbrs-* and user-info headers, splits them into parts and stores
 * each part as a request attribute that the getters read back. handleHttpHeader runs the channel,
 * network, device, application and user-info checks in that order, skipping URIs that start with
 * /management. The first malformed or missing mandatory header throws TeldaToBadRequestException,
 * which the exception handler answers with 400. Attribute getters return null for a request that
 * has not been through the relevant check. The static methods reach the injected IInternalIF
 * through a static copy set in init, so the network fallback works only after this bean has been
 * initialised.
 */
package com.teldato.v2.base.rest.http.header;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.rest.internal.IInternalIF;
import com.teldato.v2.base.rest.util.HttpRequestUtil;

import java.util.Enumeration;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;

@Component
public class HttpHeaderManager {
    /**
     * Injected per bean instance, then copied into the static field so the static handlers can
     * reach it.
     */
    @Autowired
    private IInternalIF internalIF;

    /**
     * Shared by every caller. It stays null until init has run on a bean instance.
     */
    private static IInternalIF staticInternalIF;

    @PostConstruct
    public void init() {
        staticInternalIF = internalIF;
    }

    protected static Logger logger = LoggerFactory.getLogger(HttpHeaderManager.class);

    /**
     * The top-level names serve both as header names and as attribute keys for the raw value. The
     * nested names are used only as attribute keys for the parsed parts.
     */
    private static class HEADER_INFO {
        private static final String CHANNEL = "x-mbrs-ch";
        private static final String NETWORK = "x-mbrs-nw";
        private static final String DEVICE = "x-mbrs-dvc";
        private static final String APPLICATION = "x-mbrs-info";
        private static final String COUNTRY = "x-mbrs-cnty";
        private static final String DEVICE_FINGER_PRINT = "dvc-fp";
        private static final String USER = "user-info";
        private static final String VERSION = "version";
        private static final String X_FORWARDED_FOR = "x-forwarded-for";

        private static class CHANNEL_INFO {
            private static final String CSC = "csc";
            private static final String MCC = "mcc";
            private static final String MNC = "mnc";
        }

        private static class DEVICE_INFO {
            private static final String MODEL = "model";
            private static final String OS_VERSION = "osVersion";
        }

        private static class APP_INFO {
            private static final String ID = "appID";
            private static final String APP_VERSION = "appVersion";
            private static final String PACKAGE = "package";
        }

        private static class USER_INFO {
            private static final String GUID = "guid";
            private static final String MEMBERS_DEVICE_ID = "membersDeviceId";
        }
    }


    /**
     * Order matters. The channel check rejects a request carrying neither x-mbrs-ch nor x-mbrs-nw
     * before the network check could fall back to an IP lookup. Attributes set by earlier checks
     * stay on the request when a later check throws.
     */
    public static void handleHttpHeader(HttpServletRequest request) throws TeldaToException {

        logger.debug("request.getRequestURI() : " + request.getRequestURI());
        
        // getRequestURI includes the context path, and the prefix test also matches paths such as
        // /managementX.
        if (request.getRequestURI().startsWith("/management")) {
            return;
        }

        handleChannelHeader(request);
        handleNetworkHeader(request);
        handleDeviceHeader(request);
        handleApplicationHeader(request);
        handleUserInfoHeader(request);
    }

    public static void handleChannelHeader(HttpServletRequest request) throws TeldaToException {

        String csc = request.getHeader(HEADER_INFO.CHANNEL);

        // For example, a request with only "x-mbrs-nw: 450/05" passes this check, and one with
        // neither header, or both empty, gets 400.
        if (!isExistHeaderValue(csc) && !isExistHeaderValue(request.getHeader(HEADER_INFO.NETWORK))) {
            throw new TeldaToBadRequestException("One of x-mbrs-ch and x-mbrs-nw is mandatory", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }

        // CSC format validation skip
        request.setAttribute(HEADER_INFO.CHANNEL, csc);
        // The same channel value is stored under two keys: getChannel reads "x-mbrs-ch" and getCsc
        // reads "csc". When only the network header was sent, csc is null here.
        request.setAttribute(HEADER_INFO.CHANNEL_INFO.CSC, csc);
    }

    public static void handleNetworkHeader(HttpServletRequest request) throws TeldaToException {

        String network = request.getHeader(HEADER_INFO.NETWORK);

        if (isExistHeaderValue(network)) {
            request.setAttribute(HEADER_INFO.NETWORK, network);

            // Expects "mcc/mnc" in digits only, e.g. "450/05" gives mcc "450" and mnc "05". "450/"
            // yields one part and no mnc, while "/05" and "/" fail on the empty mcc. Parts after
            // the second are ignored.
            String[] splitNetwork = network.split("/");

            if (splitNetwork.length == 0 || !isNumeric(splitNetwork[0])) {
                throw new TeldaToBadRequestException("mcc is not a correct format", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
            }
            // A valid mcc is stored before the mnc is checked, so it remains set even if the mnc
            // then fails.
            request.setAttribute(HEADER_INFO.CHANNEL_INFO.MCC, splitNetwork[0]);

            if (splitNetwork.length > 1) {
                if (!isNumeric(splitNetwork[1])) {
                    throw new TeldaToBadRequestException("mnc is NOT a correct format", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
                }
                request.setAttribute(HEADER_INFO.CHANNEL_INFO.MNC, splitNetwork[1]);
            }
        } else {
            // Without a network header, the mcc is looked up from the client IP through the
            // internal interface, and no mnc is ever set on this path.
            String clientIp = HttpRequestUtil.getClientIp(request);
            Integer mccInteger = staticInternalIF.getMobileCountryCode(clientIp);

            // A null lookup result leaves the mcc attribute unset, so getMcc returns null.
            if (mccInteger != null) {
                // The integer is turned back into digits, e.g. 450 becomes "450", which is the
                // same attribute form the header path stores.
                String mcc = String.valueOf(mccInteger);

                request.setAttribute(HEADER_INFO.CHANNEL_INFO.MCC, mcc);
            }
        }
    }

    private static void handleDeviceHeader(HttpServletRequest request) throws TeldaToException {

        // The device header must be exactly "model/osVersion", for example "ABC123/9.0.1".
        String device = request.getHeader(HEADER_INFO.DEVICE);

        if (!isExistHeaderValue(device)) {
            logger.warn("handleDeviceHeader: x-mbrs-dvc is mandatory");
            throw new TeldaToBadRequestException("x-mbrs-dvc is mandatory", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }

        // The raw value is stored before the format check, so it stays on the request even when
        // the check below throws.
        request.setAttribute(HEADER_INFO.DEVICE, device);

        String[] splitDevice = device.split("/");
        // split drops trailing empty strings, so "ABC123/" gives one part and fails, and "a/1/2"
        // gives three parts and fails. An empty model such as "/9" fails in isValidRegex.
        if (splitDevice.length != 2 || !isValidModel(splitDevice[0]) || !isValidOs(splitDevice[1])) {
            logger.warn("handleDeviceHeader: x-mbrs-dvc is not a correct format");
            throw new TeldaToBadRequestException("x-mbrs-dvc is not a correct format.", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }

        request.setAttribute(HEADER_INFO.DEVICE_INFO.MODEL, splitDevice[0]);
        request.setAttribute(HEADER_INFO.DEVICE_INFO.OS_VERSION, splitDevice[1]);
    }

    public static void handleApplicationHeader(HttpServletRequest request) throws TeldaToException {

        String application = request.getHeader(HEADER_INFO.APPLICATION);

        if (!isExistHeaderValue(application)) {
            logger.warn("handleApplicationHeader: x-mbrs-info is mandatory");
            throw new TeldaToBadRequestException("x-mbrs-info is mandatory", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }

        request.setAttribute(HEADER_INFO.APPLICATION, application);

        // Accepts "id/version" or "id/version/package", for example
        // "my_app/1.2.3/com.example.app". Any other part count is rejected.
        String[] splitApp = application.split("/");
        if ((splitApp.length != 2 && splitApp.length != 3) || !isValidAppId(splitApp[0]) || !isValidAppVersion(splitApp[1])) {
            logger.warn("handleApplicationHeader: x-mbrs-info is not a correct format");
            throw new TeldaToBadRequestException("x-mbrs-info is not a correct format.", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }
        // The id and version are stored before the optional package is checked, so they remain set
        // when the package then fails.
        request.setAttribute(HEADER_INFO.APP_INFO.ID, splitApp[0]);
        request.setAttribute(HEADER_INFO.APP_INFO.APP_VERSION, splitApp[1]);

        if (splitApp.length > 2) {
            if (!isValidAppPackage(splitApp[2])) {
                logger.warn("handleApplicationHeader: x-mbrs-info is not a correct format");
                throw new TeldaToBadRequestException("x-mbrs-info is not a correct format.", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
            }
            request.setAttribute(HEADER_INFO.APP_INFO.PACKAGE, splitApp[2]);
        }
    }

    /**
     * The user-info header is optional, and nothing is set when it is absent or empty. The method
     * throws without a throws clause, which compiles only because TeldaToBadRequestException is
     * unchecked.
     */
    public static void handleUserInfoHeader(HttpServletRequest request) {

        String userInfo = request.getHeader(HEADER_INFO.USER);

        if (isExistHeaderValue(userInfo)) {
            // A limit of 2 keeps everything after the first slash as the device id.
            // "abcde12345/d/1" gives guid "abcde12345" and id "d/1", while "abcde12345/" gives an
            // empty id, because a positive limit keeps trailing empties.
            String[] splitUserInfo = userInfo.split("/", 2);
            if (!isValidGuid(splitUserInfo[0])) {
                logger.warn("handleUserInfoHeader: guid is not a correct format");
                throw new TeldaToBadRequestException("guid is not a correct format.", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
            }
            request.setAttribute(HEADER_INFO.USER_INFO.GUID, splitUserInfo[0]);

            if (splitUserInfo.length == 2) {
                // The members device id is stored with no format check.
                request.setAttribute(HEADER_INFO.USER_INFO.MEMBERS_DEVICE_ID, splitUserInfo[1]);
            }
        }
    }

    /**
     * Copies every header, including authorization, into a new map. getHeader returns only the
     * first value of a repeated header, so later values of the same name are lost.
     */
    public static MultiValueMap<String, String> getAuthHeaders(HttpServletRequest request) {

        MultiValueMap<String, String> map = new LinkedMultiValueMap<>();

        Enumeration headerNames = request.getHeaderNames();

        while(headerNames.hasMoreElements()) {
            String key = (String) headerNames.nextElement();
            String value = request.getHeader(key);
            map.add(key, value);
        }

        return map;
    }

    public static MultiValueMap<String, String> getHeaders(HttpServletRequest request) {
        MultiValueMap<String, String> headers = getAuthHeaders(request);
        // The map is case-sensitive, so the authorization key is removed in any letter case.
        headers.keySet().removeIf("authorization"::equalsIgnoreCase);
        return headers;
    }

    private static boolean isExistHeaderValue(String value) {
        // Null and "" count as absent, but a value made only of spaces counts as present.
        return !StringUtils.isEmpty(value);
    }

    private static boolean isNumeric(String value) {
        // isDigits is true only for a non-empty string of digits, so "", "-1" and "4.5" all fail.
        return NumberUtils.isDigits(value);
    }

    private static boolean isValidModel(String model) {
        // modelCode
        return HttpHeaderManager.isValidRegex(model, "^[a-zA-Z-0-9]*$");
    }

    private static boolean isValidOs(String os) {
        // Requires dot-separated digit groups: "10" and "9.0.1" pass, while "9." and ".9" fail.
        return HttpHeaderManager.isValidRegex(os, "^[0-9]+(\\.[0-9]+)*$");
    }

    private static boolean isValidAppId(String appId) {
        return HttpHeaderManager.isValidRegex(appId, "^[a-zA-Z0-9_]*$");
    }

    private static boolean isValidAppVersion(String appVersion) {
        // Any mix of digits and dots passes, so "1..2" and "." are accepted. An empty version
        // fails in isValidRegex.
        return HttpHeaderManager.isValidRegex(appVersion, "^[0-9\\.]*$");
    }

    private static boolean isValidAppPackage(String appPackage) {
        // Must start with a letter, and every dot must be followed by at least one letter, digit
        // or underscore.
        return HttpHeaderManager.isValidRegex(appPackage, "^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z0-9_]+)*$");
    }

    private static boolean isValidGuid(String guid) {

        // Exactly ten ASCII letters or digits, so an 11-character guid fails.
        return HttpHeaderManager.isValidRegex(guid, "^[a-zA-Z0-9]{10}$");
    }

    private static boolean isValidRegex(String value, String regex) {

        boolean match = false;

        // Null or empty input always fails, so even patterns ending in "*" need at least one
        // character. matches tests the whole string, not a substring.
        if (!StringUtils.isEmpty(value)) {
            match = value.matches(regex);
        }

        return match;
    }

    public static String getChannelName() {
        return HEADER_INFO.CHANNEL;
    }

    public static String getNetworkName() {
        return HEADER_INFO.NETWORK;
    }

    public static String getDeviceName() {
        return HEADER_INFO.DEVICE;
    }

    public static String getApplicationName() {
        return HEADER_INFO.APPLICATION;
    }

    public static String getXforwardedForName() {
        return HEADER_INFO.X_FORWARDED_FOR;
    }

    /**
     * This and the attribute getters below return what the handle methods stored. They return null
     * before handleHttpHeader has run on this request, or for /management URIs.
     */
    public static String getChannel(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.CHANNEL));
    }

    public static String getNetwork(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.NETWORK));
    }

    public static String getDevice(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.DEVICE));
    }

    public static String getApplication(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.APPLICATION));
    }

    public static String getCsc(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.CHANNEL_INFO.CSC));
    }

    public static String getMcc(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.CHANNEL_INFO.MCC));
    }

    public static String getMnc(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.CHANNEL_INFO.MNC));
    }

    public static String getDeviceModel(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.DEVICE_INFO.MODEL));
    }

    public static String getOsVersion(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.DEVICE_INFO.OS_VERSION));
    }

    public static String getApplicationID(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.APP_INFO.ID));
    }

    public static String getApplicationVersion(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.APP_INFO.APP_VERSION));
    }

    public static String getApplicationPackage(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.APP_INFO.PACKAGE));
    }

    /**
     * Reads the raw header directly, so the value is unvalidated and available without
     * handleHttpHeader.
     */
    public static String getCountryCode(HttpServletRequest request) {
        return (request.getHeader(HEADER_INFO.COUNTRY));
    }

    public static String getDeviceFingerPrint(HttpServletRequest request) {
        return (request.getHeader(HEADER_INFO.DEVICE_FINGER_PRINT));
    }

    public static String getGuid(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.USER_INFO.GUID));
    }

    public static String getMembersDeviceId(HttpServletRequest request) {
        return ((String) request.getAttribute(HEADER_INFO.USER_INFO.MEMBERS_DEVICE_ID));
    }

    public static String getVersion(HttpServletRequest request) {
        return request.getHeader(HEADER_INFO.VERSION);
    }

    public static String getXforwardedFor(HttpServletRequest request) {
        return request.getHeader(HEADER_INFO.X_FORWARDED_FOR);
    }

    /**
     * True when the network header is non-empty. It reads the header directly and does not depend
     * on any stored attribute.
     */
    public static boolean isExistSimCard(HttpServletRequest request) {
        return isExistHeaderValue(request.getHeader(HEADER_INFO.NETWORK));
    }
}
