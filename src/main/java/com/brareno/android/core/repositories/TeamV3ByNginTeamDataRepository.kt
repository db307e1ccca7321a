/*
 * Fixes the originator to the "Ngin" system and "team_instance" type.
 */
package com.brareno.android.core.repositories

class TeamV3ByNginTeamDataRepository(originatorId : Int, authenticated: Boolean = true) : TeamV3ByOriginatorDataRepository("Ngin", "team_instance", originatorId, authenticated)
