/*
 * Builds the parameter map for an account enquiry. On top of the base fields set by RequestBase,
 * it stores the account type, and then only those optional date range, paging and sort values that
 * are not null.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import org.joda.time.LocalDateTime;

public class AccountEnquiryRequest extends RequestBase {

    /**
     * @param accnoType
     * @param startDateTime
     * @param endDateTime
     * @param top
     * @param skip
     * @param sortDirection
     */
    public AccountEnquiryRequest(final String accnoType, final LocalDateTime startDateTime, final LocalDateTime endDateTime, final Integer top, final Integer skip, final String sortDirection) {

        // accnoType is put even when null, so this key is always present, while the optional keys
        // below are left out entirely when their argument is null.
        put("accnoType", accnoType);

        // Date and time go into separate keys, so a start of 08:30:00.250 becomes startTime
        // "083000", with the milliseconds dropped.
        if (startDateTime != null) {
            put("startDate", convert(startDateTime.toLocalDate()));
            put("startTime", convert(startDateTime.toLocalTime()));
        }

        if (endDateTime != null) {
            put("endDate", convert(endDateTime.toLocalDate()));
            put("endTime", convert(endDateTime.toLocalTime()));
        }

        if (top != null)
            put("top", convert(top));

        if (skip != null)
            put("skip", convert(skip));

        if (sortDirection != null)
            put("sortDirection", sortDirection);
    }
}
