/*
 * Serves a fixed set of sample parking transactions instead of real data, ignoring the page and
 * pageSize arguments and emitting the whole list two seconds after subscription. The no-argument
 * createTransaction builds a template with a random id, a 30-minute window starting now and fixed
 * prices. The month/year overload reuses that template but moves the window to the 12th of the
 * given month. transactions() derives five variants from one shared template, adds six dated
 * entries across four months, then appends the transactions returned by
 * MockGarageServiceProvider.getAllTransactions().
 */
package com.talvabex.appcore.mock;

import android.text.format.DateUtils;

import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.services.UserService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Only constructible from within this package, and hands the UserService straight to
 * TransactionServiceProvider.
 */
@SuppressWarnings("WeakerAccess")
public class MockTransactionServiceProvider extends TransactionServiceProvider {
    //region Constructors
    MockTransactionServiceProvider(UserService service) {
        super(service);
    }
    //endregion
    
    //region TransactionServiceProvider
    @Override public Single<List<Transaction>> transactions(final int page, final int pageSize) {
        // fromCallable defers building the list until subscription, so each subscriber gets new
        // random ids and current timestamps. delay then shifts the success by 2 s on the
        // computation scheduler, so the list arrives on a computation thread unless the caller
        // adds observeOn.
        return Single
            .fromCallable(() -> {
                List<Transaction> transactions = new ArrayList<>();
                // The first five entries are copies of this one template, so they share its id,
                // start and end time and prices; toBuilder only replaces the fields set on each
                // copy.
                Transaction base = createTransaction();
                transactions.add(base
                    .toBuilder()
                    .transactionType("ON_STREET_FINE")
                    .cityName("Barcelona")
                    .poiName("Plaza Catalunya")
                    .parkingObjectName("Zone 3")
                    .build());
    
                // No transactionType is set here, so this entry keeps the template's
                // ON_STREET_TIME_AMOUNT.
                transactions.add(base
                    .toBuilder()
                    .cityName("Berlin")
                    .poiName("POI 1")
                    .build());
    
                transactions.add(base
                    .toBuilder()
                    .cityName("Erlagnen")
                    .poiName("Arcaden center")
                    .transactionType("OFF_STREET")
                    .build());
    
                transactions.add(base
                    .toBuilder()
                    .cityName("Erlagnen")
                    .poiName("Toll loc")
                    .transactionType("TOLL")
                    .build());
    
                transactions.add(base
                    .toBuilder()
                    .transactionType("ON_STREET_FINE")
                    .cityName("Barcelona")
                    .poiName("Plaza Espana")
                    .parkingObjectName("Zone 1")
                    .build());
    
                // Generate groups in September, December, January, and February
                transactions.add(createTransaction(1, 2020)
                    .toBuilder().cityName("Dusseldorf").poiName("Feb 1").build());
    
                // Calendar months are zero-based: 1 is February, 0 is January, 11 is December and
                // 8 is September. The result is two February 2020 entries, two January 2020
                // entries, one December 2019 entry and one September 2019 entry.
                transactions.add(createTransaction(1, 2020)
                    .toBuilder().cityName("Dusseldorf").poiName("Feb 2").build());
    
                transactions.add(createTransaction(0, 2020)
                    .toBuilder().cityName("Munchen").poiName("Jan 1").build());
    
                transactions.add(createTransaction(0, 2020)
                    .toBuilder().cityName("Munchen").poiName("Jan 2").build());
    
                transactions.add(createTransaction(11, 2019)
                    .toBuilder().cityName("Bamberg").poiName("Dec 1").build());
    
                transactions.add(createTransaction(8, 2019)
                    .toBuilder().cityName("Hamburg").poiName("Sep 1").build());
    
                // Garage transactions go at the end, after the eleven entries built above.
                transactions.addAll(MockGarageServiceProvider.getAllTransactions());
                
                return transactions;
            })
            .delay(2, TimeUnit.SECONDS, Schedulers.computation());
    }
    //endregion
    
    //region Utils
    private Transaction createTransaction() {
        // The window runs from now to 30 minutes later, because DateUtils.MINUTE_IN_MILLIS * 30 is
        // 1,800,000 ms.
        final Date startDate = Calendar.getInstance().getTime();
        final Date endDate = new Date(startDate.getTime() + DateUtils.MINUTE_IN_MILLIS * 30);
        // The prices are consistent: fullPrice 4.0 equals parkingPrice 3.5 plus feeAmount 0.5.
        return Transaction
            .builder()
            .id(UUID.randomUUID().toString())
            .latitude(1000.0f)
            .longitude(999.f)
            .transactionType("ON_STREET_TIME_AMOUNT")
            .transactionStatus("FINISHED")
            .startTime(startDate)
            .endTime(endDate)
            .isParkingDisc(false)
            .fullPrice(Price.create(4.0f))
            .parkingPrice(Price.create(3.5f))
            .feeAmount(Price.create(.5f))
            .pin("50054")
            .licensePlate("ZG1234AS")
            .ticketCode("XLMS3033")
            .build();
    }
    
    /**
     * Keeps the current time of day and changes only the day, month and year. Day 12 exists in
     * every month, so no month rolls over. For example, (1, 2020) gives 12 February 2020 at the
     * current clock time, ending 30 minutes later.
     */
    private Transaction createTransaction(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 12);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        Date startDate = calendar.getTime();
        Date endDate = new Date(startDate.getTime() + DateUtils.MINUTE_IN_MILLIS * 30);
        
        // A fresh template is built on each call, so every dated entry gets its own random id.
        // This differs from the five entries that share the base template.
        return createTransaction().toBuilder().startTime(startDate).endTime(endDate).build();
    }
    //endregion
}
