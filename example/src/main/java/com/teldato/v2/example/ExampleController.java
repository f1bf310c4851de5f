package com.teldato.v2.example;

import com.teldato.v2.base.rest.controller.TeldaToBaseController;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController extends TeldaToBaseController {

    /**
     * Answers with the request context that the base resolved.
     */
    @GetMapping("/example")
    public TeldaToBaseDTO getExample(TeldaToBaseDTO baseDTO) {
        return baseDTO;
    }

    /**
     * The GDPR server's delete call, guarded by the base's GDPR delete check.
     */
    @DeleteMapping("/internal/gdpr/{membersId}")
    public String deleteMember(@PathVariable String membersId) {
        return membersId;
    }
}
