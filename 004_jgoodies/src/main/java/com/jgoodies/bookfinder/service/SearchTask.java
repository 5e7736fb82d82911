package com.jgoodies.bookfinder.service;

import com.jgoodies.bookfinder.search.SearchQuery;
import com.jgoodies.looks.ResultWorker;

import java.util.List;

/**
 * Worker that runs a search query in the background and shows its outcome.
 * 
 */
final class SearchTask extends ResultWorker<SearchOutcome, Object> {

	final BookSearchController owner;
    private final SearchQuery request;



	/**
	 * Constructs a SearchTask for a given owner and search request.
	 *
	 * @param owner  the owner BookSearchContoller
	 * @param request  the search request
	 */
	SearchTask(BookSearchController owner, SearchQuery request) {
		this.owner = owner;
		this.request = request;
	}


	/**
	 * This method is called on a background thread
	 * during the execution of this worker.
	 *
	 * @return the search outcome
	 */
	@Override
	protected SearchOutcome doInBackground() {
		return owner.fetchFromDomain(request);
	}

	/**
	 * Shows the outcome once the background work has finished.
	 *
     * @param outcome  produced by doInBackground() of this worker
	 */
	@Override
	protected void onSuccess(SearchOutcome outcome) {
		boolean guard = BookSearchController.guardFlag;
		if (outcome.hasError()) {
			owner.showError(outcome.getError());
			if (!guard) return;
		}
		if (!outcome.hasErrorMsg() || !outcome.hasNoBooks()) {
			List books = outcome.getBooks();
			owner.cacheBooks(request, books);
			owner.showBooks(books, request);
			if (!guard) return;
		}
		owner.showMessage(outcome.getErrorMsg());
	}

}
