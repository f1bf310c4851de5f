/*
 * Runs TeldaToExceptionHandler through standalone MockMvc against a controller whose endpoints
 * each fail in a different way. Each request checks the HTTP status and the JSON error code and
 * message that the handler writes. Standalone setup registers only this controller and advice, so
 * no application context is needed.
 */
package com.teldato.v2.base.rest.exception.handler;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.TeldaToValidException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.util.HashMap;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.validation.BindingResult;
import org.springframework.validation.MapBindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

public class TeldaToExceptionHandlerTest {

    /**
     * Each mapping produces one kind of failure for the handler to translate.
     */
    @RestController
    static class FailingController {
        @GetMapping("/bad")
        String bad() {
            // The message text is expected to appear in parentheses after the code's own message.
            throw new TeldaToBadRequestException("x-mbrs-dvc is mandatory", TeldaToErrorCode.INVALID_HTTP_HEADER_PARAMETER);
        }

        @GetMapping("/server")
        String server() {
            throw new TeldaToException(TeldaToErrorCode.DATA_NOT_EXIST);
        }

        @GetMapping("/param")
        String param(@RequestParam int size) {
            return "ok";
        }

        @GetMapping("/unknown")
        String unknown() {
            // The message has two lines; only "boom" is expected in the response.
            throw new IllegalStateException("boom\nsecond line");
        }

        @GetMapping("/valid")
        String valid() {
            // rejectValue on the map-backed binding result adds a field error for "name" with the
            // default message given.
            BindingResult result = new MapBindingResult(new HashMap<>(), "form");
            result.rejectValue("name", "NotBlank", "must not be blank");
            throw new TeldaToValidException(result);
        }
    }

    /**
     * setControllerAdvice routes exceptions from the controller through TeldaToExceptionHandler.
     */
    private final MockMvc mockMvc = MockMvcBuilders.standaloneSetup(new FailingController())
            .setControllerAdvice(new TeldaToExceptionHandler()).build();

    @Test
    public void answersEachExceptionWithItsStatusAndError() throws Exception {
        mockMvc.perform(get("/bad")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("4012"))
                .andExpect(jsonPath("$.errorMessage").value("Invalid HTTP Header Parameter(x-mbrs-dvc is mandatory)"));
        // A TeldaToException with DATA_NOT_EXIST is answered with 500 and code 5003.
        mockMvc.perform(get("/server")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.errorCode").value("5003"));
        // The missing required parameter is answered like a type mismatch: 400 with 4005.
        mockMvc.perform(get("/param")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("4005"));
        // An exception outside the TeldaTo types becomes 5000 with only the first line of its
        // message.
        mockMvc.perform(get("/unknown")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.errorCode").value("5000"))
                .andExpect(jsonPath("$.errorMessage").value("Internal Server Error(boom)"));
        // Validation errors give a bare "Invalid Parameter" and list each field error as "field :
        // message".
        mockMvc.perform(get("/valid")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("4005"))
                .andExpect(jsonPath("$.errorMessage").value("Invalid Parameter"))
                .andExpect(jsonPath("$.validErrorMessages[0]").value("name : must not be blank"));
    }
}
