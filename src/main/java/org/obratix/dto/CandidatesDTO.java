/*
 * Carries one ballot candidate for display and voting: its name, id, owning ballot id,
 * description, header title, thumbnail, a list of MediaDTO items, its vote count and whether
 * voting is open. Every field is null, 0 or false until a setter is called.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class CandidatesDTO implements Serializable {
	
	private String candidateName;
	private String candidateId;
	private String ballotId;
	/**
	 * Starts null, and setMediaList stores the caller's list reference, so later changes the
	 * caller makes to that list show through getMediaList.
	 */
	private ArrayList<MediaDTO> mediaList;
	private int numberOfVotes;
	private String thumbnail;
	private String candidateDescription;
	private String headerTitle;
	/**
	 * False by default, so a candidate accepts no vote unless setVoteEnabled(true) is called.
	 */
	private boolean isVoteEnabled;

	
	public int getNumberOfVotes() {
		return numberOfVotes;
	}
	public void setNumberOfVotes(int numberOfVotes) {
		this.numberOfVotes = numberOfVotes;
	}
	public boolean isVoteEnabled() {
		return isVoteEnabled;
	}
	public void setVoteEnabled(boolean isVoteEnabled) {
		this.isVoteEnabled = isVoteEnabled;
	}
	public String getBallotId() {
		return ballotId;
	}
	public void setBallotId(String ballotId) {
		this.ballotId = ballotId;
	}
	public ArrayList<MediaDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<MediaDTO> mediaList) {
		this.mediaList = mediaList;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getCandidateDescription() {
		return candidateDescription;
	}
	public void setCandidateDescription(String candidateDescription) {
		this.candidateDescription = candidateDescription;
	}
	public String getCandidateName() {
		return candidateName;
	}
	public void setCandidateName(String candidateName) {
		this.candidateName = candidateName;
	}
	public String getCandidateId() {
		return candidateId;
	}
	public void setCandidateId(String candidateId) {
		this.candidateId = candidateId;
	}
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
}
