/*
 * Coroutine body that fetches one report's data and publishes it to the view model's reports
 * state. create builds a fresh instance with the same report and view model, and invoke runs that
 * instance's invokeSuspend with Unit. The body has no suspension points, so one call runs it to
 * the end on whatever dispatcher launched it.
 */
package app.chat;

import com.norrorex.chat.data.entities.ReportData;
import com.norrorex.chat.domain.entities.Report;
import com.norrorex.chat.presentation.features.reports.ReportsState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norrorex.chat.presentation.features.reports.ReportsViewModel$download$1", f = "ReportsViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class ReportDownloadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Report report;
    public final ReportsViewModel2 viewModel;

    // Arity 2 matches Function2: the coroutine scope and the continuation.
    public ReportDownloadContinuation(Report report, ReportsViewModel2 viewModel, Continuation<? super ReportDownloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.report = report;
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportDownloadContinuation(this.report, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReportDownloadContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(obj);
        String uuid = this.report.getUuid();
        // A report without a UUID cannot be fetched, so nothing is posted.
        if (uuid != null) {
            ReportsViewModel2 viewModel = this.viewModel;
            Either<Exception, ReportData> result = viewModel.getReportsRepository().getReport(uuid);
            if (result instanceof Either.Right) {
                // postValue may be called off the main thread. Only a Right result is posted, so a
                // Left error leaves the state unchanged.
                viewModel.getReportsState().postValue(new ReportsState.OnDownloadReport(this.report, ((Either.Right<ReportData>) result).getB()));
            }
        }
        return Unit.INSTANCE;
    }
}
