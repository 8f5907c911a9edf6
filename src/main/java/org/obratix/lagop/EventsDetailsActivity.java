/*
 * Shows an event passed under event_data; without one, it shows the module_rename title and
 * events_id extras from a notification.
 */
package org.obratix.lagop;

import org.obratix.dto.EventsDTO;

public class EventsDetailsActivity extends DetailsActivity<EventsDTO> {

	public EventsDetailsActivity() {
		super(R.string.event_data, R.string.module_rename, R.string.events_id);
	}

	@Override
	protected void show(EventsDTO item) {
		showDetails(item.getHeaderTitle(), item.getEventsTitle(), item.getEventsDescription());
	}
}
