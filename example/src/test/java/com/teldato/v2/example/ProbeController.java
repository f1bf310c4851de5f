package com.teldato.v2.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Test-only endpoints under /rest (open, no x-mbrs headers): the database a request's connection
 * reaches through the routing data source, and a request failing with an unexpected error.
 */
@RestController
@RequestMapping("/rest/probe")
public class ProbeController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @GetMapping("/database")
    public String readDatabase() {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class);
    }

    @PostMapping("/database")
    public String writeDatabase(@RequestBody(required = false) String body) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class);
    }

    @GetMapping("/failure")
    public String fail(@RequestParam String message) {
        throw new IllegalStateException(message);
    }
}
