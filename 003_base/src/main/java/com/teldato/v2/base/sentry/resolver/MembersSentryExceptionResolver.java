/*
 * Handles exceptions from web handlers in place of Sentry's default resolution. Bad-request
 * exceptions are only logged as warnings. Every other exception gets a masked GUID put into the
 * MDC, is logged as an error and is sent to Sentry as an event built from the MDC. The MDC keys
 * set through SentryInfo are cleared after each exception, and null is returned so the other
 * resolvers in the chain still produce the response.
 */
package com.teldato.v2.base.sentry.resolver;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.sentry.SentryInfo;

import io.sentry.Sentry;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;
import io.sentry.event.interfaces.ExceptionInterface;
import io.sentry.spring.SentryExceptionResolver;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Active only when "sentry.enabled" is set to "true".
 */
@Component
@ConditionalOnProperty(name="sentry.enabled", havingValue = "true")
public class MembersSentryExceptionResolver extends SentryExceptionResolver {

    /**
     * Logs go to the logger named membersConsoleLogger rather than one named after this class.
     */
    Logger logger = LoggerFactory.getLogger("membersConsoleLogger");

    @Override
    public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        try {
            if(ex instanceof TeldaToBadRequestException) {
                logger.warn(this.getErrorString(ex));
            } else {
                // Must run before getEventBuilder, which copies the MDC, so the GUID reaches the
                // Sentry event.
                this.setGuidToMdc(request);
                logger.error(this.getErrorString(ex));
                EventBuilder eventBuilder = this.getEventBuilder(ex);
                Sentry.capture(eventBuilder);
            }
        } catch (Exception e) {
            // Failures while logging or sending, such as a throwable with an empty stack trace,
            // are only logged here, so handling the original exception is not broken.
            String stackTrace = this.getFirstStackTrace(e);
            logger.error("An exception occurred while processing the Members log. Msg : "+ e.getMessage() + ", Stack : " + stackTrace);
        } finally {
            // Runs on every path so the detail and the GUID do not carry over to the next request
            // handled by this thread.
            SentryInfo.clearSentryMdc();
        }

        return null;
    }

    /**
     * ERROR LOG FORMAT : {class name}.java:{line number}:{method name}() - {error message} [- {message set by user}]
     */
    private String getErrorString(Throwable throwable) {
        StackTraceElement firstElement = throwable.getStackTrace()[0];
        StringBuilder builder = new StringBuilder();
        builder.append(firstElement.getClassName());
        builder.append(".java:");
        builder.append(firstElement.getLineNumber());
        builder.append(":");
        builder.append(firstElement.getMethodName());
        builder.append("() - ");
        builder.append(throwable.getMessage());
        if(!StringUtils.isEmpty(SentryInfo.getDetailInfo())) {
            builder.append(" - ");
            builder.append(SentryInfo.getDetailInfo());
        }
        return builder.toString();
    }

    private EventBuilder getEventBuilder(Throwable throwable) {
        EventBuilder eventBuilder = new EventBuilder()
                .withMessage(throwable.getMessage())
                .withLevel(Event.Level.ERROR)
                .withSentryInterface(new ExceptionInterface(throwable));

        // MDC keys listed as MDC tags of the stored Sentry client become tags; all other keys are
        // attached as extras.
        if(MDC.getCopyOfContextMap() != null) {
            for(Map.Entry<String, String> mdcEntry : MDC.getCopyOfContextMap().entrySet()) {
                if(Sentry.getStoredClient().getMdcTags().contains(mdcEntry.getKey())) {
                    eventBuilder.withTag(mdcEntry.getKey(), mdcEntry.getValue());
                } else {
                    eventBuilder.withExtra(mdcEntry.getKey(), mdcEntry.getValue());
                }
            }
        }

        return eventBuilder;
    }

    private void setGuidToMdc(HttpServletRequest request) {
        TeldaToBaseDTO baseDTO = (TeldaToBaseDTO) request.getAttribute("BaseDTO");
        if(baseDTO != null) {
            SentryInfo.setGuid(this.getMaskingGuid(baseDTO.getGuid()));
        }
    }

    /**
     * Keeps all but the last two characters and appends "**", e.g. abcdef becomes abcd**. A null
     * GUID, or one of three characters or fewer, gives null.
     */
    private String getMaskingGuid(String guid) {
        String guidForLogging = null;
        if(guid != null && guid.length() > 3) {
            guidForLogging = guid.substring(0, guid.length()-2) + "**";
        }
        return guidForLogging;
    }

    /**
     * Falls back to "No stack trace" when the throwable has no frames.
     */
    private String getFirstStackTrace(Throwable throwable) {
        String firstStackTrace = "No stack trace";
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if(stackTraceElements != null && stackTraceElements.length != 0) {
            firstStackTrace = stackTraceElements[0].toString();
        }

        return firstStackTrace;
    }

}
