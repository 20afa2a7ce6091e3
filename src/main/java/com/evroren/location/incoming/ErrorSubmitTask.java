/*
 * Submits UpdateErrorService.pendingNumbers on a worker thread, then reports the outcome to the
 * service handler with message 436 or 434.
 */
package com.evroren.location.incoming;

final class ErrorSubmitTask implements Runnable {
    final UpdateErrorService service;

    ErrorSubmitTask(UpdateErrorService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.submitNumbers(this.service, UpdateErrorService.pendingNumbers);
        // stopRequested is read only after submitNumbers returns, so a stop raised during the
        // submit still selects 436.
        if (UpdateErrorService.stopRequested) {
            this.service.handler.sendEmptyMessage(436);
        } else {
            this.service.handler.sendEmptyMessage(434);
        }
    }
}
