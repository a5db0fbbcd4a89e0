/*
 * Callbacks through which the scoring view reaches its host screen; ScoringActivity implements
 * them and hands itself to its ScoringFieldView through setMatchActionsListener.
 */
package com.belratia.score;

/**
 * Hooks the scoring screen implements for the scoreboard: ending an innings or an over, explaining
 * why scoring is blocked, enabling the scoring buttons and reporting whether the match is decided.
 */
public interface MatchActions {
	public abstract void endInnings();

	public abstract void endOver();

	public abstract void showScoringBlockedAlert();

	public abstract void setScoringEnabled(boolean enabled);
	
	public abstract boolean isMatchDecided();
}
